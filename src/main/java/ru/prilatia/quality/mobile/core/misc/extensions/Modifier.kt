/*
 * Applies the factory chain only when condition is true, otherwise returns the receiver unchanged.
 */
package ru.prilatia.quality.mobile.core.misc.extensions

import androidx.compose.ui.Modifier

inline fun Modifier.thenIf(
    condition: Boolean,
    factory: Modifier.() -> Modifier
): Modifier = if (condition) factory() else this
