/*
 * Click handler for the splash screen whose mode picks the destination, which is started from the
 * host activity.
 */
package app.controlcenter.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.calrinia.control_center_mi_style.LauncherAppActivity;
import com.calrinia.control_center_mi_style.SplashLaunchActivity;

/**
 * Mode 0 opens the setup wizard, LauncherAppActivity. Any other mode opens the policy page
 * through ACTION_VIEW.
 */
public final class SplashClickListener implements android.view.View.OnClickListener{

    public final int mode;
    public final SplashLaunchActivity host;

    public SplashClickListener(SplashLaunchActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        switch(mode){
            case 0:
                Context context = host;

                // Started from the activity itself, so no NEW_TASK flag is needed, and the splash
                // screen stays below it on the back stack.
                context.startActivity(new Intent(context, LauncherAppActivity.class));
                break;
            default:
                // Opens in whichever app handles ACTION_VIEW for the URI; if none does,
                // startActivity throws ActivityNotFoundException, which this method does not
                // catch.
                Uri policyUri = Uri.parse("http://203.0.113.10/policy/policy.html");
                host.startActivity(new Intent("android.intent.action.VIEW", policyUri));
                break;
        }
    }
}
