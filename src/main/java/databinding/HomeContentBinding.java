/*
 * A plain holder of the home content views, filled positionally through its constructor.
 */
package databinding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

/**
 * Views of view_home_content: the coin balance, the play card and the two button sections.
 */
public final class HomeContentBinding {
    public final LinearLayout root;
    public final Button playButton;
    public final Button privacyButton;
    public final Button rateUsButton;
    public final Button rewardsButton;
    public final Button settingsButton;
    public final MaterialCardView cardPlayAnim;
    public final TextView coins;
    public final LinearLayout viewBottomSectionAnim;
    public final LinearLayout viewTopSectionAnim;

    /**
     * The five Buttons come one after another, so their order must match the field names. Swapping
     * any two still compiles.
     */
    public HomeContentBinding(LinearLayout root, Button playButton, Button privacyButton, Button rateUsButton,
            Button rewardsButton, Button settingsButton, MaterialCardView cardPlayAnim, TextView coins,
            LinearLayout viewBottomSectionAnim, LinearLayout viewTopSectionAnim) {
        this.root = root;
        this.playButton = playButton;
        this.privacyButton = privacyButton;
        this.rateUsButton = rateUsButton;
        this.rewardsButton = rewardsButton;
        this.settingsButton = settingsButton;
        this.cardPlayAnim = cardPlayAnim;
        this.coins = coins;
        this.viewBottomSectionAnim = viewBottomSectionAnim;
        this.viewTopSectionAnim = viewTopSectionAnim;
    }
}
