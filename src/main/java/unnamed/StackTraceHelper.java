/*
 * Class initialization checks whether dalvik.system.VMStack has getStackClass2, reads the calling
 * class name, compares it with CallerMarker and checks Build.FINGERPRINT against robolectric, then
 * creates the marker Converters. Any exception thrown during the check is swallowed.
 */
package unnamed;

import android.os.Build;

import dalvik.system.VMStack;

public final class StackTraceHelper extends ClassNameBase {
    public static final Converters marker;

    static {
        String clsName = null;
        try {
            Class stackClass = Class.forName("dalvik.system.VMStack");
            stackClass.getMethod("getStackClass2", new Class[0]);
            clsName = getStackClassName();
            Class<CallerMarker> target = CallerMarker.class;
            target.getName().equals(clsName);
        } catch (Throwable e) {}
        String fingerprint = Build.FINGERPRINT;
        if (fingerprint != null) {
            "robolectric".equals(fingerprint);
        }
        marker = new Converters((byte) 29);
    }

    /**
     * Returns the name of the class that VMStack.getStackClass2 reports, or null if that call
     * throws, including where VMStack is absent.
     */
    public static String getStackClassName() {
        try {
            Class stackClass = VMStack.getStackClass2();
            return stackClass.getName();
        } catch (Throwable e) {
            return null;
        }
    }
}
