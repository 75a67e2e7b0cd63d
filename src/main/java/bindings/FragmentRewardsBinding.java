/*
 * A plain holder of four views, built through its constructor. Unlike the other bindings it does
 * not implement ViewBinding, so it has no getRoot and the root is read from the field.
 */
package bindings;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import databinding.IncludedViewBinding;

import views.RewardsContentBinding;

// View binding for the rewards screen (fragment_rewards)
public final class FragmentRewardsBinding {
    public final ConstraintLayout root;
    public final CircularProgressIndicator viewLoading;
    public final IncludedViewBinding viewNoInternet;
    public final RewardsContentBinding viewRewardsContent;

    public FragmentRewardsBinding(ConstraintLayout root, CircularProgressIndicator viewLoading,
            IncludedViewBinding viewNoInternet, RewardsContentBinding viewRewardsContent) {
        this.root = root;
        this.viewLoading = viewLoading;
        this.viewNoInternet = viewNoInternet;
        this.viewRewardsContent = viewRewardsContent;
    }
}
