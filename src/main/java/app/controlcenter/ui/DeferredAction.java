/*
 * Runs the step that was waiting on an interstitial ad, as the callback MenuClickListener sets on
 * the ad it shows; caseId picks the step and target is the object it acts on. Case 1 and the
 * default clear the menu's spent ad, request a new one and open CustomControlCenterActivity or
 * MainPhoneTheme respectively.
 */
package app.controlcenter.ui;

import android.content.Intent;

import adcontent.ControlAction;
import com.calrinia.control_center_mi_style.CustomControlCenterActivity;
import com.calrinia.control_center_mi_style.MainPhoneTheme;
import com.calrinia.control_center_mi_style.MenuActivity;

public final class DeferredAction extends ControlAction {

    public final int caseId;
    /**
     * Its runtime type must match caseId, MainPhoneTheme for 0 and MenuClickListener for any other
     * value, or the cast in runAction throws ClassCastException.
     */
    public final Object target;

    @Override
    public final void runAction() {
        switch (caseId) {
            case 0: {
                final MainPhoneTheme theme = (MainPhoneTheme) this.target;
                // The used ad is dropped; the theme screen has no loader of its own to request
                // another.
                theme.interstitialAd = null;
                break;
            }
            case 1: {
                final MenuClickListener cl = (MenuClickListener) this.target;
                final MenuActivity menu = cl.menu;
                menu.interstitialAd = null;
                menu.loadInterstitialAd();
                cl.menu.startActivity(new Intent(cl.menu, CustomControlCenterActivity.class));
                break;
            }
            default: {
                final MenuClickListener cl = (MenuClickListener) this.target;
                final MenuActivity menu = cl.menu;
                menu.interstitialAd = null;
                menu.loadInterstitialAd();
                cl.menu.startActivity(new Intent(cl.menu, MainPhoneTheme.class));
                break;
            }
        }
    }

    public DeferredAction(final int caseId, final Object target) {
        super(0);
        this.caseId = caseId;
        this.target = target;
    }
}
