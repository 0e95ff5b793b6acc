/*
 * Sealed type with no members; subclasses must share its package and module.
 */
package ru.prilatia.quality.mobile.core.domain.common.fields

sealed class FieldState {
}
