/*
 * Holds a shared default composable config built once in a static initializer, and an Android API
 * level check.
 */
package unnamed;

import android.os.Build;

public abstract class VersionUtils {
   public static final int STABLE = 0;
   public static final ComposableFunction defaultConfig;

   static {
      ContentLambda body = new ContentLambda((byte) 10);
      defaultConfig = new ComposableFunction(-1688270698, false, body);
   }

   /**
    * True on API level 26 (Android O) and above.
    */
   public static boolean isOreoOrLater() { return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O; }
}
