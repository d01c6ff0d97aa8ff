package n6;

/** Stand-in for Material's shape-drawable state: the corner interpolation and fill colour. */
public class DrawableState {
    public float progress = 1f;
    public float cornerSize;
    public int color;
}
