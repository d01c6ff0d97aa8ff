// Stand-in for Material's shape-drawable state: the corner interpolation and fill colour.
package n6;

public class DrawableState {
    public float progress = 1f;
    public float cornerSize;
    public int color;
}
