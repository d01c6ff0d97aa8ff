// Stand-in for the ads SDK's FullScreenContentCallback: the stand-in ads never show, so nothing calls
// these; subclasses override the ones they handle.
package adcontent;

import aderror.AdShowError;

public abstract class ControlAction {
    public ControlAction(int kind) {
    }

    public void onAdDismissed() {
    }

    public void onAdFailedToShow(AdShowError error) {
    }

    public void onAdShown() {
    }

    public void onAdClicked() {
    }

    public void runAction() {
    }
}
