/*
 * Handles taps on the menu screen, with the fixed caseId choosing one of seven actions:
 * BackgroundActivity behind a storage permission check, two Play Store pages, the custom control
 * center and theme screens gated by interstitial ads, a toggle of the enable switch, or
 * PositionActivity by default. Cases 3 and 4 count clicks in the static MenuActivity.adClickCount.
 * When an ad shows, navigation waits for a DeferredAction set as the ad's callback; otherwise the
 * screen opens at once.
 */
package app.controlcenter.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.calrinia.control_center_mi_style.BackgroundActivity;
import com.calrinia.control_center_mi_style.CustomControlCenterActivity;
import com.calrinia.control_center_mi_style.MainPhoneTheme;
import com.calrinia.control_center_mi_style.MenuActivity;
import com.calrinia.control_center_mi_style.PositionActivity;
import utils.ControlUtils;

public final class MenuClickListener implements View.OnClickListener {
    public final int caseId;
    public final MenuActivity menu;

    @Override
    public final void onClick(final View view) {
        switch (caseId) {
            case 0: {
                if (ControlUtils
                        .hasStoragePermission(menu)) {
                    menu.startActivity(new Intent(menu, BackgroundActivity.class));
                    break;
                }
                // Without storage permission BackgroundActivity is not opened and
                // showPermissionDialog runs instead.
                menu.showPermissionDialog();
                break;
            }
            case 1: {
                // Built from the installed package name, so the link follows whatever application
                // id this build has.
                final String storeUrl = "https://play.google.com/store/apps/details?id=" + menu.getPackageName();
                final Intent viewIntent = new Intent(Intent.ACTION_VIEW);
                viewIntent.setData(Uri.parse(storeUrl));
                menu.startActivity(viewIntent);
                break;
            }
            case 2: {
                final Intent viewIntent = new Intent(Intent.ACTION_VIEW);
                viewIntent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio"));
                menu.startActivity(viewIntent);
                break;
            }
            case 3: {
                // adClickCount is static, so cases 3 and 4 share one click count. It is incremented
                // first, so an ad shows on clicks 1, 3, 6, 9 and so on, and only when one is
                // loaded.
                ++MenuActivity.adClickCount;
                // The counter is raised before this check, so a click with no ad loaded still uses
                // up a count: if click 3 finds no ad, the screen opens directly and the next
                // chance to show one is click 6.
                if (menu.interstitialAd != null) {
                    if (MenuActivity.adClickCount == 1 || MenuActivity.adClickCount % 3 == 0) {
                        menu.interstitialAd.show(menu);
                        // On this path the screen is reached only through the callback:
                        // DeferredAction case 1 clears and reloads the ad, then opens
                        // CustomControlCenterActivity.
                        menu.interstitialAd.setCallback(new DeferredAction(1, this));
                        break;
                    }
                    menu.startActivity(new Intent(menu, CustomControlCenterActivity.class));
                    break;
                } else {
                    menu.startActivity(new Intent(menu, CustomControlCenterActivity.class));
                    break;
                }
            }
            case 4: {
                ++MenuActivity.adClickCount;
                if (menu.interstitialAd != null) {
                    if (MenuActivity.adClickCount == 1 || MenuActivity.adClickCount % 3 == 0) {
                        menu.interstitialAd.show(menu);
                        // Id 2 falls into DeferredAction's default branch, which opens
                        // MainPhoneTheme.
                        menu.interstitialAd.setCallback(new DeferredAction(2, this));
                        break;
                    }
                    menu.startActivity(new Intent(menu, MainPhoneTheme.class));
                    break;
                } else {
                    menu.startActivity(new Intent(menu, MainPhoneTheme.class));
                    break;
                }
            }
            case 5: {
                final boolean checked = menu.enableSwitch.isChecked();
                // setChecked flips the switch from code, so a change listener on enableSwitch
                // fires just as for a user tap.
                menu.enableSwitch.setChecked(!checked);
                break;
            }
            default: {
                menu.startActivity(new Intent(menu, PositionActivity.class));
                break;
            }
        }
    }

    public MenuClickListener(final MenuActivity menu, final int caseId) {
        this.caseId = caseId;
        this.menu = menu;
    }
}
