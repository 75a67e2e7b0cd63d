package ui.card;

import android.animation.ValueAnimator;

/**
 * One listener class serves two animations. `kind` decides how `target` is cast, so kind 0 must
 * come with a CardStyler and any other kind with a FadeTarget.
 */
public final class CheckAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public CheckAnimationListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                CardStyler cardStyler = (CardStyler) this.target;
                cardStyler.getClass();
                float progress = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                // The animated value runs from 0 to 1 and is scaled to the 0–255 alpha range. For
                // example, 0.5 gives alpha 127.
                cardStyler.checkedDrawable.setAlpha((int) (progress * 255.0f));
                cardStyler.checkedProgress = progress;
                return;
            default:
                FadeTarget fadeTarget = (FadeTarget) this.target;
                fadeTarget.getClass();
                float alpha = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                fadeTarget.view.setAlpha(alpha);
                return;
        }
    }
}
