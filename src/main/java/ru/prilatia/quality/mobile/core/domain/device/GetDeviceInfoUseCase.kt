/*
 * Builds a DeviceInfo from the platform's Build constants, with no state of its own.
 */
package ru.prilatia.quality.mobile.core.domain.device

import android.os.Build
import javax.inject.Inject

/**
 * Reads static device metadata from [Build].
 */
class GetDeviceInfoUseCase @Inject constructor() {

    /**
     * Returns current device identity details.
     */
    operator fun invoke(): DeviceInfo {
        val deviceModel = Build.MODEL
        val deviceBrand = Build.MANUFACTURER
        val deviceName = Build.DEVICE
        val androidVersion = Build.VERSION.RELEASE

        // deviceName comes from Build.DEVICE and deviceModel from Build.MODEL, so the two fields
        // come from different sources.
        return DeviceInfo(
            deviceName = deviceName,
            deviceBrand = deviceBrand,
            deviceModel = deviceModel,
            androidVersion = androidVersion,
        )
    }
}
