// Stand-in for the ads SDK's InterstitialAd type of the theme screen's field; no interstitial loads in
// this build.
package t4;

public abstract class a_2 {
}
