package w3;

import android.content.Context;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * Material's shape drawable, with the short member names CardStyler calls.
 */
public class g_2 extends MaterialShapeDrawable {
    public g_2() {
        super();
    }

    public g_2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public g_2(ShapeAppearanceModel shapeAppearanceModel) {
        super(shapeAppearanceModel);
    }

    public final void i(Context context) {
        initializeElevationOverlay(context);
    }

    public final void n() {
        setShadowColor(Color.DKGRAY);
    }

    public final float h() {
        return getTopLeftCornerResolvedSize();
    }

    public final RectF g() {
        return getBoundsAsRectF();
    }

    public final boolean j() {
        return isRoundRect();
    }
}
