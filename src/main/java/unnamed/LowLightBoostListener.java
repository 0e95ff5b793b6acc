/*
 * Forwards the camera's low-light boost state from each capture result to a controller, only on
 * API 35 and above, and only while the controller has a callback and is enabled.
 */
package unnamed;

import android.hardware.camera2.CaptureResult;
import android.os.Build;

public final class LowLightBoostListener implements CaptureResultListener {
    public final LowLightBoostController controller;

    public LowLightBoostListener(LowLightBoostController controller) {
        this.controller = controller;
    }

    @Override
    public final void onCaptureResult(CaptureSession session, long timestamp, CaptureData data) {
        if (Build.VERSION.SDK_INT >= 35) {
            LowLightBoostController ctrl = this.controller;
            if (ctrl.callback == null || !ctrl.enabled) {
                return;
            }
            MetadataMap meta = data.metadata;
            CaptureResult.Key<Integer> key = CaptureResult.CONTROL_LOW_LIGHT_BOOST_STATE;

            key.getClass();
            meta.getClass();

            Number value = (Integer) meta.values.get(key);
            if (value != null) {
                int stateVal = value.intValue();
                // 1 is the platform value for an active boost; every other state maps to 0, and a
                // result without the key changes nothing.
                int state = stateVal == 1 ? 1 : 0;
                ctrl.applyBoost(ctrl.target, state);
            }
        }
    }
}
