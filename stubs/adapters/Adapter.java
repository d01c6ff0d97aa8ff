// Stand-in for the card view's implementation interface (image.BitmapPoolAdapter's card-elevation role).
package adapters;

public interface Adapter {
}
