// Stand-in for the navigation library's navOptions builder: anims (builder a-d) and the pop-up target.
package navigation;

import androidx.recyclerview.widget.m0_2;

public class NavOptionsSpec {
    public final m0_2 builder = new m0_2();
    public int popUpToId = -1;
    public boolean inclusive;
}
