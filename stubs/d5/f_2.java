// Stand-in for Play services' availability check: 0 when the services app is installed, enabled
// and at least minVersion, else 1 (missing), 2 (update required) or 3 (disabled).
package d5;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class f_2 {
    public int c(Context context, int minVersion) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            if (!info.applicationInfo.enabled) {
                return 3;
            }
            return info.getLongVersionCode() < minVersion ? 2 : 0;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }
}
