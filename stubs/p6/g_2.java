// Stand-in for Material's TabLayout.Tab under its shrunk name: d is the tab's position.
package p6;

public final class g_2 {
    public int d;
}
