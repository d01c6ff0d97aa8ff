// Stand-in for the ads SDK's initialisation listener (OnInitializationCompleteListener); the
// stand-in MobileAds never calls it.
package app.callbacks;

public interface ItemCallback {
}
