/*
 * Open Exception subclass whose message defaults to empty; getErrorType rates it CRITICAL.
 */
package ru.prilatia.quality.mobile.core.domain.common.exceptions

open class NotAuthorizedException(message: String = "") : Exception(message)
