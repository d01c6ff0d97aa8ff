// Stands for the dots page indicator the code names indicator.PageIndicator (a GitHub-style
// library not in any registry): one dot per pager page, the current page's dot highlighted.
package indicator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class PageIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dot = 8 * getResources().getDisplayMetrics().density;
    private ViewPager pager;
    private int count;
    private int current;

    public PageIndicator(Context context) {
        super(context);
    }

    /** Follows the pager's page changes and takes its page count. */
    public void setViewPager(ViewPager viewPager) {
        pager = viewPager;
        current = viewPager.getCurrentItem();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                current = position;
                invalidate();
            }
        });
        recount();
    }

    /** Observer for the adapter: recounts the pages whenever its data change. */
    public DataSetObserver getDataSetObserver() {
        return new DataSetObserver() {
            @Override
            public void onChanged() {
                recount();
            }
        };
    }

    private void recount() {
        count = pager == null || pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = count == 0 ? 0 : (int) (dot * (2 * count - 1));
        setMeasuredDimension(resolveSize(w + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((int) dot + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = (getWidth() - dot * (2 * count - 1)) / 2f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? 0xFFFFFFFF : 0x66FFFFFF);
            canvas.drawCircle(left + dot * (2 * i) + dot / 2f, cy, dot / 2f, paint);
        }
    }
}
