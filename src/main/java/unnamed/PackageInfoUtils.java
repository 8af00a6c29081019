/*
 * Reads this app's own version code and name from the package manager, looking the package up
 * again on each call. If the lookup fails, the empty PackageInfo gives code 0 and name null.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class PackageInfoUtils {

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return new PackageInfo();
        }
    }

    public static int versionCode(Context context) {
        return packageInfo(context).versionCode;
    }

    public static String versionName(Context context) {
        return packageInfo(context).versionName;
    }
}
