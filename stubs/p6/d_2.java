// Stand-in for Material's TabLayout.OnTabSelectedListener under its shrunk name: a is onTabSelected.
package p6;

public interface d_2 {
    void a(g_2 tab);

    void b();

    void c();
}
