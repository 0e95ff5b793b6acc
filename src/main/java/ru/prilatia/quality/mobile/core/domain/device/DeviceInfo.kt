package ru.prilatia.quality.mobile.core.domain.device

/**
 * Basic device identity information collected from the current Android runtime.
 *
 * @property deviceName Device name reported by the platform.
 * @property deviceBrand Manufacturer reported by the platform.
 * @property deviceModel Human-readable device model.
 * @property androidVersion Android operating system release version.
 */
data class DeviceInfo(
    val deviceName: String,
    val deviceBrand: String,
    val deviceModel: String,
    val androidVersion: String,
)
