/*
 * Lets a component set up a MainApplication that is passed to it.
 */
package app.di;

import com.lansarix.ts.jhandimunda.game.play.MainApplication;

public interface MainApplicationInjector {
    void injectMainApplication(MainApplication mainApplication);
}
