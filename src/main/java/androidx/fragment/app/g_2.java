package androidx.fragment.app;

import android.widget.RelativeLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import databinding.HomeContentBinding;
import databinding.IncludedViewBinding;

/**
 * Binding of fragment_home: o is the root, p the app-update view, q the home content, r the
 * loading spinner and s the no-internet view.
 */
public final class g_2 {
    public final RelativeLayout o;
    public final IncludedViewBinding p;
    public final HomeContentBinding q;
    public final CircularProgressIndicator r;
    public final IncludedViewBinding s;

    public g_2(RelativeLayout root, IncludedViewBinding appUpdate, HomeContentBinding content,
            CircularProgressIndicator loading, IncludedViewBinding noInternet) {
        this.o = root;
        this.p = appUpdate;
        this.q = content;
        this.r = loading;
        this.s = noInternet;
    }
}
