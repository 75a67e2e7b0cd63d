/*
 * A plain holder of the home screen's views, filled through its constructor.
 */
package databinding;

import android.widget.RelativeLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Binding of fragment_home: the root, the app-update view, the home content, the loading spinner
 * and the no-internet view.
 */
public final class FragmentHomeBinding {
    public final RelativeLayout root;
    public final IncludedViewBinding viewAppUpdate;
    public final HomeContentBinding viewHomeContent;
    public final CircularProgressIndicator viewLoading;
    public final IncludedViewBinding viewNoInternet;

    /**
     * Both included views share one type, so their order matters: app update first, no-internet
     * last. Swapping them still compiles.
     */
    public FragmentHomeBinding(RelativeLayout root, IncludedViewBinding appUpdate, HomeContentBinding content,
            CircularProgressIndicator loading, IncludedViewBinding noInternet) {
        this.root = root;
        this.viewAppUpdate = appUpdate;
        this.viewHomeContent = content;
        this.viewLoading = loading;
        this.viewNoInternet = noInternet;
    }
}
