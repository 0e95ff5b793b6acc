/*
 * Reads the app's version code from the package manager and returns it as a decimal string. If the
 * package lookup fails, it logs at error level through the shared prefixed logger and returns an
 * empty string.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

public abstract class AppVersionUtils {
    public static final PrefixedLogger logger = new PrefixedLogger("CommonUtils", "", (byte) 2);

    public static String getAppVersionCode(Context context) {
        try {
            return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            String message = "Exception thrown when trying to get app version ".concat(e.toString());
            PrefixedLogger logger = AppVersionUtils.logger;
            // Level 6 is Log.ERROR, so the formatted message is passed on only when the logger's
            // tag is loggable at error level.
            if (Log.isLoggable(logger.tag, 6)) {
                io.sentry.android.core.z1.c("CommonUtils", logger.format(message));
            }
            // Callers get "" instead of an exception, so an empty result must be read as an
            // unknown version.
            return "";
        }
    }
}
