/*
 * Lets a component set up a MainActivity; ActivityComponentImpl implements it.
 */
package app.di;

import com.lansarix.ts.jhandimunda.game.play.MainActivity;

public interface MainActivityInjector {
    void injectMainActivity(MainActivity mainActivity);
}
