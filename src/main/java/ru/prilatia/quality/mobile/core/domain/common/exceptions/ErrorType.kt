/*
 * Categories that getErrorType assigns to throwables; CRITICAL is its fallback.
 */
package ru.prilatia.quality.mobile.core.domain.common.exceptions

enum class ErrorType {
    CRITICAL,
    NONCRITICAL,
    LOGOUT,
    WARNING,
}
