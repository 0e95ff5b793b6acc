/*
 * IOException subclass with a required message; getErrorType maps it to LOGOUT.
 */
package ru.prilatia.quality.mobile.core.domain.common.exceptions

import java.io.IOException

class RefreshTokensException(message: String) : IOException(message)
