/*
 * Builds lists of camera session configurations. createSessionConfigs returns two configs, each
 * with a PRIV preview output in the standard range. The first pairs it with a JPEG capture output
 * and the second with a JPEG_R capture output. queryConfigs reads the device's session query
 * version on API 35 and above and adds lazily built lists for versions 35 and 36, depending on the
 * mode.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public abstract class SessionConfigs {
   public static final LazyValue preview35Configs$delegate;
   public static final LazyValue preview36Configs$delegate;

   static {
      // Both lists are built on first use by SessionConfigSupplier, variants 10 and 11.
      SessionConfigSupplier supplier35 = new SessionConfigSupplier((byte)10);
      preview35Configs$delegate = new LazyValue(supplier35);
      SessionConfigSupplier supplier36 = new SessionConfigSupplier((byte)11);
      preview36Configs$delegate = new LazyValue(supplier36);
   }

   public static ArrayList createSessionConfigs(ImageSize previewSize, ImageSize captureSize) {
      ArrayList configs = new ArrayList<>();
      SessionConfig jpegConfig = new SessionConfig();
      OutputRange range = OutputDefaults.STANDARD;
      OutputFormat priv = OutputFormat.PRIV;
      // Each config gets its own preview output state, created from previewSize.
      jpegConfig.addOutput(CameraOutputHelper.newState(priv, previewSize, range));
      jpegConfig.addOutput(CameraOutputHelper.newState(OutputFormat.JPEG, captureSize, range));
      configs.add(jpegConfig);
      SessionConfig jpegRConfig = new SessionConfig();
      jpegRConfig.addOutput(CameraOutputHelper.newState(priv, previewSize, range));
      jpegRConfig.addOutput(CameraOutputHelper.newState(OutputFormat.JPEG_R, captureSize, range));
      configs.add(jpegRConfig);
      return configs;
   }

   public static ArrayList queryConfigs(Characteristics characteristics, Mode mode) {
      ArrayList configs = new ArrayList<>();
      if (Build.VERSION.SDK_INT >= 35) {
         CameraCharacteristics.Key<Integer> key = CameraCharacteristics.INFO_SESSION_CONFIGURATION_QUERY_VERSION;
         Object value = ((CharacteristicsCompat) characteristics).get(key);
         // A missing query-version value is reported through Preconditions2.illegalState. If that
         // call returns, null is returned.
         if (value == null) {
            Preconditions2.illegalState("Required value was null.");
            return null;
         }

         int queryVersion = ((Number) value).intValue();
         // The version 35 list is skipped when mode is ON, and the version 36 list when mode is
         // PREVIEW; e.g. version 36 with PREVIEW yields only the 35 list.
         if (queryVersion >= 35 && mode != Mode.ON) {
            configs.addAll((List) preview35Configs$delegate.getValue());
         }

         if (queryVersion >= 36 && mode != Mode.PREVIEW) {
            configs.addAll((List) preview36Configs$delegate.getValue());
            return configs;
         }
      }

      // Below API 35, and for query versions under 35, the list is empty.
      return configs;
   }
}
