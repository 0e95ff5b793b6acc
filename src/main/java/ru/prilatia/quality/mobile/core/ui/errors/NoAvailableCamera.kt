/*
 * Exception for a device without any camera; the message has a default and the cause is optional.
 */
package ru.prilatia.quality.mobile.core.ui.errors

class NoAvailableCamera(
    message: String? = "No available camera on this device",
    error: Throwable? = null,
) : Exception(message, error)
