// Stand-in for the card view's shadow metrics: cos 45°, the share of the corner radius a card's
// padding keeps clear of the corners.
package shape;

public final class CardMetrics {
    public static final double cornerFactor = Math.cos(Math.toRadians(45));
    public static int offset;
}
