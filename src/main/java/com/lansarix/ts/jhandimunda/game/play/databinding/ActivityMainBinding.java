/*
 * Inflates the main activity layout and exposes its root view. The private constructor means
 * instances come only from inflate.
 */
package com.lansarix.ts.jhandimunda.game.play.databinding;

import android.view.LayoutInflater;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.lansarix.ts.jhandimunda.game.play.R;

/**
 * View binding of activity_main: its root is the nav host container.
 */
public final class ActivityMainBinding implements ViewBinding {
    private final FragmentContainerView rootView;

    private ActivityMainBinding(FragmentContainerView root) {
        this.rootView = root;
    }

    @Override
    public FragmentContainerView getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the view is not attached, so the caller must
        // set it as content. The cast throws if the layout's root is not a FragmentContainerView.
        return new ActivityMainBinding(
                (FragmentContainerView) inflater.inflate(R.layout.activity_main, null, false));
    }
}
