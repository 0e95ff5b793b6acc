/*
 * Exception for a device without a back camera; the message has a default and the cause is
 * optional.
 */
package ru.prilatia.quality.mobile.core.ui.errors

class BackCameraNotFound(
    message: String? = "No available back camera on this device",
    error: Throwable? = null,
) : Exception(message, error)
