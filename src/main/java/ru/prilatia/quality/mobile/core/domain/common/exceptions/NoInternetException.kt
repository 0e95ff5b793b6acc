/*
 * Open IOException with a fixed message and an optional cause; getErrorType treats it as
 * NONCRITICAL.
 */
package ru.prilatia.quality.mobile.core.domain.common.exceptions

import java.io.IOException

open class NoInternetException(error: Throwable?) : IOException("No internet connection", error)
