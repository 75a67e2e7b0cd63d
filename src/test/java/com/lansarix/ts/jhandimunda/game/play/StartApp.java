/*
 * Starts the app through AppHarness, which is closed when the test ends, prints the class names of
 * the application, the activity and the shown fragment, then prints every visible text view in the
 * window's view tree. It asserts nothing; StartTest makes the checks.
 */
package com.lansarix.ts.jhandimunda.game.play;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command: starts the app under Robolectric (MainApplication, then MainActivity), with
 * the connectivity probe pointed at a socket on this machine, and prints what the home screen
 * shows. Run: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        try (AppHarness app = new AppHarness(true)) {
            System.out.println("Application: " + app.activity.getApplication().getClass().getName());
            System.out.println("Activity: " + app.activity.getClass().getName());
            System.out.println("Screen: " + app.fragment().getClass().getSimpleName());
            print(app.activity.getWindow().getDecorView());
        }
    }

    /**
     * Walks the tree depth first, children in index order. A view that is not shown is skipped
     * with its whole subtree, and buttons and edit fields are printed too, as they extend
     * TextView.
     */
    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
