/*
 * Describes the running device by reading android.os.Build fields on every call, holding no state
 * of its own. hashCode and toString both draw on the device name, manufacturer, model and Android
 * release, so every instance hashes and prints the same on a given device.
 */
package unnamed;

import android.os.Build;

public final class DeviceInfo {
   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof DeviceInfo) {
            String device = Build.DEVICE;
            if (Equality.areEqual(device, device)) {
               String manufacturer = Build.MANUFACTURER;
               if (Equality.areEqual(manufacturer, manufacturer)) {
                  String model = Build.MODEL;
                  if (Equality.areEqual(model, model)) {
                     String version = Build.VERSION.RELEASE;
                     return Equality.areEqual(version, version);
                  }
               }
            }

            return false;
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // DEVICE's hash times 31, then MANUFACTURER and MODEL folded in by hashString, and RELEASE's
      // hash added last without a further multiply.
      int hash = Build.DEVICE.hashCode() * 31;
      String manufacturer = Build.MANUFACTURER;
      String model = Build.MODEL;
      return Build.VERSION.RELEASE.hashCode() + StringUtil.hashString(model, StringUtil.hashString(manufacturer, hash, 31), 31);
   }

   @Override
   public final String toString() {
      String device = Build.DEVICE;
      String manufacturer = Build.MANUFACTURER;
      String model = Build.MODEL;
      String version = Build.VERSION.RELEASE;
      // MANUFACTURER is printed under the deviceBrand label and RELEASE under androidVersion.
      StringBuilder sb = RuntimeHelper.builderOf("DeviceInfo(deviceName=", device, ", deviceBrand=", manufacturer, ", deviceModel=");
      return StringUtil.appendAll(sb, model, ", androidVersion=", version, ")");
   }
}
