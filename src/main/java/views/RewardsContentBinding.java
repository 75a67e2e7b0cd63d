/*
 * Holds the views of the rewards content: a ConstraintLayout root, back and rewards buttons, the
 * daily-rewards card, texts for the coin balance, title and reward, and the app bar. The caller
 * builds it through the constructor and then reads the public final fields.
 */
package views;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

// View binding for the rewards content (view_rewards_content)
public final class RewardsContentBinding {
    public final ConstraintLayout root;
    public final Button backButton;
    public final Button rewardsButton;
    public final LinearLayout cardDailyRewards;
    public final View middle;
    public final TextView textCoin;
    public final TextView textPageTitle;
    public final TextView rewardCoinText;
    public final TextView textRewardSubtitle;
    public final TextView textRewardTitle;
    public final ConstraintLayout viewAppBar;

    // The trailing int is not read.
    public RewardsContentBinding(ConstraintLayout root, Button buttonBack, Button buttonRewards, LinearLayout cardDailyRewards,
            View middle, TextView textCoin, TextView textPageTitle, TextView textRewardCoin, TextView textRewardSubtitle,
            TextView textRewardTitle, ConstraintLayout viewAppBar, int unused) {
        this.root = root;
        // Three constructor parameters are stored under other names: buttonBack as backButton,
        // buttonRewards as rewardsButton and textRewardCoin as rewardCoinText; arguments go by
        // position, not by these names.
        this.backButton = buttonBack;
        this.rewardsButton = buttonRewards;
        this.cardDailyRewards = cardDailyRewards;
        this.middle = middle;
        this.textCoin = textCoin;
        this.textPageTitle = textPageTitle;
        this.rewardCoinText = textRewardCoin;
        this.textRewardSubtitle = textRewardSubtitle;
        this.textRewardTitle = textRewardTitle;
        this.viewAppBar = viewAppBar;
    }
}
