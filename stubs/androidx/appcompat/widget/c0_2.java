// Stand-in for a bundled holder class: as the card-view delegate it holds the card's background
// drawable (l) and the CardView (m) and takes the card's shadow padding (D).
package androidx.appcompat.widget;

import android.graphics.Rect;

public class c0_2 {
    public final int kind;
    public Object l;
    public Object m;
    /** The padding the card's shadow takes on each side. */
    public final Rect shadowPadding = new Rect();

    public c0_2(int kind) {
        this.kind = kind;
    }

    public void D(int left, int top, int right, int bottom) {
        shadowPadding.set(left, top, right, bottom);
    }
}
