/*
 * Exception for a QR code not matching the app's format, with a default message.
 */
package ru.prilatia.quality.mobile.core.domain.common.exceptions

class InappropriateQrCode(
    message: String? = "QrCode doesn't match to QualityCheck app qr code",
    error: Throwable? = null,
) : Exception(message, error)
