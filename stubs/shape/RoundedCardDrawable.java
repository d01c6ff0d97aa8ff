// Stand-in for the card view's rounded-rectangle background: fills a rounded rect, inset by the shadow
// padding when the card uses compat padding.
package shape;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Unlike the card view's own drawable, it overrides no outline, so the view gets no rounded
 * outline from it, and it ignores tint.
 */
public class RoundedCardDrawable extends Drawable {
    public float elevation;
    public float radius;
    public boolean useCompatPadding;
    public boolean preventCornerOverlap;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF boundsF = new RectF();

    public RoundedCardDrawable(int color, float radius) {
        paint.setColor(color);
        this.radius = radius;
    }

    /** Recomputes the filled rect from bounds (null: the current bounds). */
    public void updateBounds(Rect bounds) {
        Rect inset = new Rect(bounds == null ? getBounds() : bounds);
        if (useCompatPadding) {
            double corner = preventCornerOverlap ? (1 - CardMetrics.cornerFactor) * radius : 0;
            inset.inset((int) Math.ceil(elevation + corner), (int) Math.ceil(elevation * 1.5f + corner));
        }
        boundsF.set(inset);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        updateBounds(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(boundsF, radius, radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
