/*
 * Styles a MaterialCardView's background, foreground and checked-state icon from the card's
 * attributes and theme. The constructor builds the background shape and corner sizes, and
 * setShapeAppearanceModel keeps the background, checked and foreground shapes on one model.
 * getContentLayer lazily builds a three-layer drawable of ripple, checked shape and checked icon.
 * updateLayerInsets places the icon layer by gravity, and setChecked shows or fades that layer,
 * animating through CheckAnimationListener. Compat padding and corner-overlap settings feed
 * getMaxCornerInset into the insets used by wrapWithInset, updateLayerInsets and
 * updateContentPadding.
 */
package ui.card;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.lansarix.ts.jhandimunda.game.play.R;

import java.util.WeakHashMap;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;
import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.motion.MotionUtils;
import com.google.android.material.shape.MaterialShapeDrawable;

public final class CardStyler {
    /**
     * About 0.7071; (1 − this) × size is how far a rounded corner's arc sits inside its bounding
     * square at the diagonal.
     */
    public static final double COS_45_DEGREES = Math.cos(Math.toRadians(45.0d));
    /**
     * A shared empty drawable on API levels up to P and null above; setCheckedIcon puts it in
     * place when the icon is cleared.
     */
    public static final ColorDrawable transparentDrawable = Build.VERSION.SDK_INT <= Build.VERSION_CODES.P ? new ColorDrawable() : null;
    /**
     * The running check animation, if any; setChecked cancels it before starting another, so the
     * two do not update checkedProgress at once.
     */
    public ValueAnimator checkAnimator;
    public boolean checkable;
    public int padding;
    /**
     * The full duration for animating the icon in; setChecked scales it by the distance still to
     * travel.
     */
    public final int showDuration;
    public final MaterialCardView cardView;
    public final Rect contentPaddingRect = new Rect();
    public final MaterialShapeDrawable backgroundShape;
    /**
     * When true, updateBackground leaves the card's background drawable alone and replaces only
     * the foreground.
     */
    public boolean backgroundSet = false;
    public final MaterialShapeDrawable checkedShape;
    public Drawable checkedDrawable;
    /**
     * The icon's current visible fraction, from 0 (hidden) to 1 (shown); a new animation starts
     * from it, so a reversal picks up where the last one stopped.
     */
    public float checkedProgress = 0.0f;
    public LayerDrawable layerDrawable;
    public ShapeAppearanceModel shapeAppearanceModel;
    public final TimeInterpolator checkInterpolator;
    /**
     * The full duration for fading the icon out, scaled the same way as showDuration.
     */
    public final int hideDuration;
    public MaterialShapeDrawable foregroundShape;
    public Drawable foregroundDrawable;
    public ColorStateList rippleColor;
    public ColorStateList checkedIconTint;
    /**
     * In updateLayerInsets the icon box is kept padding + inset from the far edge, so inset acts
     * as the icon's size along each axis.
     */
    public int inset;
    public int gravity;
    public int strokeWidth;
    public RippleDrawable rippleDrawable;
    public ColorStateList strokeColor;

    public CardStyler(MaterialCardView materialCardView, AttributeSet attributeSet) {
        this.cardView = materialCardView;
        // Shape attributes are read from the card's style attribute, with the default Material
        // card style as the fallback.
        MaterialShapeDrawable shape = new MaterialShapeDrawable(materialCardView.getContext(), attributeSet, R.attr.materialCardViewStyle, R.style.Widget_MaterialComponents_CardView);
        this.backgroundShape = shape;
        shape.initializeElevationOverlay(materialCardView.getContext());
        shape.setShadowColor(Color.DKGRAY);
        ShapeAppearanceModel model = shape.getShapeAppearanceModel();
        ShapeAppearanceModel.Builder builder = new ShapeAppearanceModel.Builder(model);
        TypedArray attributes = materialCardView.getContext().obtainStyledAttributes(attributeSet, R.styleable.CardView, R.attr.materialCardViewStyle, R.style.CardView);
        // A size given in the style replaces all four corner sizes
        if (attributes.hasValue(3)) {
            float dimension = attributes.getDimension(3, 0.0f);
            builder.setAllCornerSizes(dimension);
        }
        // checkedShape must exist before setShapeAppearanceModel below, which applies the model to
        // it when it is non-null.
        this.checkedShape = new MaterialShapeDrawable();
        this.setShapeAppearanceModel(builder.build());
        // These fall back to linear easing and 300 ms when the theme leaves the motion attributes
        // undefined.
        this.checkInterpolator = MotionUtils.resolveThemeInterpolator(materialCardView.getContext(), R.attr.motionEasingLinearInterpolator, AnimationUtils.LINEAR_INTERPOLATOR);
        this.showDuration = MotionUtils.resolveThemeDuration(materialCardView.getContext(), R.attr.motionDurationShort2, 300);
        this.hideDuration = MotionUtils.resolveThemeDuration(materialCardView.getContext(), R.attr.motionDurationShort1, 300);
        // Recycled only after the last read from the TypedArray.
        attributes.recycle();
    }

    /**
     * Gives the inset of a corner of size cornerSize. A rounded corner gives (1 − cos45°) × cornerSize,
     * so 20 gives about 5.86. A cut corner gives cornerSize/2, and any other corner type gives 0.
     */
    public static float getCornerEdgeInset(CornerTreatment corner, float cornerSize) {
        if (corner instanceof RoundedCornerTreatment) {
            return (float) ((1.0d - COS_45_DEGREES) * cornerSize);
        }
        if (corner instanceof CutCornerTreatment) {
            return cornerSize / 2.0f;
        }
        return 0.0f;
    }

    public final float getMaxCornerInset() {
        CornerTreatment topLeftCorner = this.shapeAppearanceModel.getTopLeftCorner();
        MaterialShapeDrawable shape = this.backgroundShape;
        // Takes the largest of the four corner insets, each corner sized against the background's
        // current bounds. Rounded corners of 20, 0, 0 and 0 give about 5.86.
        return Math.max(Math.max(getCornerEdgeInset(topLeftCorner, shape.getTopLeftCornerResolvedSize()), getCornerEdgeInset(this.shapeAppearanceModel.getTopRightCorner(), shape.getShapeAppearanceModel().getTopRightCornerSize().getCornerSize(new RectF(shape.getBounds())))), Math.max(getCornerEdgeInset(this.shapeAppearanceModel.getBottomRightCorner(), shape.getShapeAppearanceModel().getBottomRightCornerSize().getCornerSize(new RectF(shape.getBounds()))), getCornerEdgeInset(this.shapeAppearanceModel.getBottomLeftCorner(), shape.getShapeAppearanceModel().getBottomLeftCornerSize().getCornerSize(new RectF(shape.getBounds())))));
    }

    public final LayerDrawable getContentLayer() {
        // The ripple and its mask shape are built once; the mask uses the current shape model, so
        // ripples are clipped to the card's corners.
        if (this.rippleDrawable == null) {
            this.foregroundShape = new MaterialShapeDrawable(this.shapeAppearanceModel);
            this.rippleDrawable = new RippleDrawable(this.rippleColor, null, this.foregroundShape);
        }
        // Built once and cached. The icon layer at index 2 gets an id, so setCheckedIcon can swap
        // its drawable later without rebuilding the stack.
        if (this.layerDrawable == null) {
            Drawable[] layers = new Drawable[3];
            layers[0] = this.rippleDrawable;
            layers[1] = this.checkedShape;
            layers[2] = this.checkedDrawable;
            LayerDrawable layerDrawable = new LayerDrawable(layers);
            this.layerDrawable = layerDrawable;
            layerDrawable.setId(2, R.id.mtrl_card_checked_layer_id);
        }
        return this.layerDrawable;
    }

    public final InsetCardDrawable wrapWithInset(Drawable drawable) {
        int vertical;
        int horizontal;
        // With compat padding, the inset is the corner inset (when needed) plus the max elevation,
        // with the vertical side taking 1.5× the elevation. Elevation 4 and no corner padding give
        // horizontal 4 and vertical ceil(6.0) = 6; without compat padding both are 0.
        if (this.cardView.getUseCompatPadding()) {
            vertical = (int) Math.ceil((isCornerPaddingNeeded() ? getMaxCornerInset() : 0.0f) + (this.cardView.getMaxCardElevation() * 1.5f));
            horizontal = (int) Math.ceil((isCornerPaddingNeeded() ? getMaxCornerInset() : 0.0f) + this.cardView.getMaxCardElevation());
        }
        else {
            vertical = 0;
            horizontal = 0;
        }
        // Arguments run left, top, right, bottom, so both sides of each axis get the same inset.
        return new InsetCardDrawable(drawable, horizontal, vertical, horizontal, vertical);
    }

    public final void updateLayerInsets(int width, int height) {
        int verticalPadding;
        int startInset;
        int left;
        int horizontalPadding;
        if (this.layerDrawable != null) {
            if (this.cardView.getUseCompatPadding()) {
                // Same terms as wrapWithInset but doubled, covering both sides of each axis.
                verticalPadding = (int) Math.ceil(((isCornerPaddingNeeded() ? getMaxCornerInset() : 0.0f) + (this.cardView.getMaxCardElevation() * 1.5f)) * 2.0f);
                horizontalPadding = (int) Math.ceil(((isCornerPaddingNeeded() ? getMaxCornerInset() : 0.0f) + this.cardView.getMaxCardElevation()) * 2.0f);
            }
            else {
                horizontalPadding = 0;
                verticalPadding = 0;
            }
            int gravity = this.gravity;
            // 8388613 is Gravity.END's value, so this tests for end alignment. Width 100, padding
            // 8, inset 24 and no compat padding give a start inset of 100 − 8 − 24 − 0 = 68,
            // pushing the icon to the end.
            if ((gravity & 8388613) == 8388613) {
                startInset = ((width - this.padding) - inset) - horizontalPadding;
            }
            else {
                startInset = this.padding;
            }
            int bottomInset = this.padding;
            // 80 is Gravity.BOTTOM's value; with bottom gravity the icon sits padding above the
            // bottom, otherwise the bottom inset takes the rest of the height.
            if ((gravity & 80) == 80) {
                bottomInset = this.padding;
            }
            else {
                bottomInset = ((height - this.padding) - inset) - verticalPadding;
            }
            int endInset = this.padding;
            if ((gravity & 8388613) == 8388613) {
                endInset = this.padding;
            }
            else {
                endInset = ((width - this.padding) - inset) - horizontalPadding;
            }
            int topInset = this.padding;
            // The top inset mirrors the bottom one, so for a 100-tall card with padding 8 and
            // inset 24, bottom gravity gives top 68 and bottom 8.
            if ((gravity & 80) == 80) {
                topInset = ((height - this.padding) - inset) - verticalPadding;
            }
            else {
                topInset = this.padding;
            }
            // Right-to-left layouts mirror the horizontal insets
            if (ViewCompat.getLayoutDirection(this.cardView) == 1) {
                left = endInset;
            }
            else {
                // In left-to-right layouts the start value is the left inset, and startInset is
                // reused to carry the end value as the right inset.
                left = startInset;
                startInset = endInset;
            }
            // After the swap above, startInset holds the right inset in either direction.
            this.layerDrawable.setLayerInset(2, left, topInset, startInset, bottomInset);
        }
    }

    public final void setChecked(boolean checked, boolean animate) {
        float durationScale;
        float alpha;
        Drawable drawable = this.checkedDrawable;
        // Does nothing until a checked icon has been set.
        if (drawable != null) {
            float endValue = 1.0f;
            if (animate) {
                if (!checked) {
                    endValue = 0.0f;
                }
                if (checked) {
                    // The duration is scaled by the distance left to travel; checking at progress
                    // 0.25 with a 300 ms show duration runs 0.75 × 300 = 225 ms.
                    durationScale = 1.0f - this.checkedProgress;
                }
                else {
                    durationScale = this.checkedProgress;
                }
                float target = endValue;
                ValueAnimator valueAnimator = this.checkAnimator;
                if (valueAnimator != null) {
                    valueAnimator.cancel();
                    this.checkAnimator = null;
                }
                this.checkAnimator = ValueAnimator.ofFloat(this.checkedProgress, target);
                // Kind 0 of the listener writes each animated value to the icon's alpha and to
                // checkedProgress.
                this.checkAnimator.addUpdateListener(new CheckAnimationListener(0, this));
                this.checkAnimator.setInterpolator(this.checkInterpolator);
                this.checkAnimator.setDuration((long) ((checked ? this.showDuration : this.hideDuration) * durationScale));
                this.checkAnimator.start();
                return;
            }
            if (checked) {
                alpha = 255.0f;
            }
            else {
                alpha = 0.0f;
            }
            // Without animation, the icon jumps to fully opaque or fully transparent, and progress
            // jumps to 1 or 0 to match.
            drawable.setAlpha((int) alpha);
            if (!checked) {
                endValue = 0.0f;
            }
            this.checkedProgress = endValue;
        }
    }

    public final void setCheckedIcon(Drawable drawable) {
        if (drawable != null) {
            // Mutated so the tint set here does not change other drawables that share the same
            // state.
            Drawable mutated = drawable.mutate();
            this.checkedDrawable = mutated;
            DrawableCompat.setTintList(mutated, this.checkedIconTint);
            boolean isChecked = this.cardView.isChecked();
            // Applies the card's current checked state at once, without animation.
            setChecked(isChecked, false);
        }
        else {
            // Clearing the icon installs the shared placeholder, which is null above API P.
            this.checkedDrawable = transparentDrawable;
        }
        LayerDrawable layerDrawable = this.layerDrawable;
        if (layerDrawable != null) {
            // Swaps the icon into an already built layer stack; if none exists yet,
            // getContentLayer picks up checkedDrawable when it builds one.
            layerDrawable.setDrawableByLayerId(R.id.mtrl_card_checked_layer_id, this.checkedDrawable);
        }
    }

    public final void setShapeAppearanceModel(ShapeAppearanceModel model) {
        this.shapeAppearanceModel = model;
        MaterialShapeDrawable background = this.backgroundShape;
        background.setShapeAppearanceModel(model);
        // Shadow bitmap drawing is enabled only for shapes that are not a plain rounded rectangle.
        background.setShadowBitmapDrawingEnable(!background.isRoundRect());
        MaterialShapeDrawable checked = this.checkedShape;
        if (checked != null) {
            checked.setShapeAppearanceModel(model);
        }
        MaterialShapeDrawable foreground = this.foregroundShape;
        // foregroundShape stays null until getContentLayer first builds the ripple, so the model
        // reaches it only after that.
        if (foreground != null) {
            foreground.setShapeAppearanceModel(model);
        }
    }

    public final boolean isCornerPaddingNeeded() {
        // True only when corner-overlap prevention and compat padding are both on and the
        // background is a rounded rectangle.
        return cardView.getPreventCornerOverlap() && backgroundShape.isRoundRect() && cardView.getUseCompatPadding();
    }

    public final void updateContentPadding() {
        boolean cornersNeedInset = this.cardView.getPreventCornerOverlap() && !this.backgroundShape.isRoundRect();
        // The offset is the max corner inset (taken when the corners are not a round rect or
        // corner padding is needed), minus CardView's own allowance of (1 − cos45°) × radius when
        // compat padding and overlap prevention are on. A max inset of 5.86 with radius 20 gives
        // 5.86 − 5.86 = 0.
        int offset = (int) ((cornersNeedInset || isCornerPaddingNeeded() ? getMaxCornerInset() : 0.0f) - ((this.cardView.getUseCompatPadding() && this.cardView.getPreventCornerOverlap()) ? (float) ((1.0d - COS_45_DEGREES) * this.cardView.getRadius()) : 0.0f));
        Rect rect = this.contentPaddingRect;
        int left = rect.left + offset;
        int top = rect.top + offset;
        int right = rect.right + offset;
        int bottom = rect.bottom + offset;
        MaterialCardView materialCardView = this.cardView;
        // MaterialCardView adds the same offset to the user rect before CardView takes it, so the
        // card gets left, top, right and bottom.
        materialCardView.setContentPadding(rect.left, rect.top, rect.right, rect.bottom);
    }

    public final void updateBackground() {
        if (!this.backgroundSet) {
            cardView.setBackgroundDrawable(wrapWithInset(backgroundShape));
        }
        // The foreground is re-wrapped on every call, with the same compat-padding inset as the
        // background.
        cardView.setForeground(wrapWithInset(foregroundDrawable));
    }
}
