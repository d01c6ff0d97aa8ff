// Stand-in for Material's shape drawable behind a bottom sheet: a filled rectangle whose corners
// are rounded by state.cornerSize times state.progress.
package n6;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Unlike Material's drawable, it draws no shadow or stroke, and reads state only while dirty is
 * set.
 */
public class BottomSheetDrawable extends Drawable {
    public final DrawableState state = new DrawableState();
    public boolean dirty = true;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float radius;

    @Override
    public void draw(Canvas canvas) {
        if (dirty) {
            radius = state.cornerSize * state.progress;
            paint.setColor(state.color);
            dirty = false;
        }
        canvas.drawRoundRect(new RectF(getBounds()), radius, radius, paint);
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
