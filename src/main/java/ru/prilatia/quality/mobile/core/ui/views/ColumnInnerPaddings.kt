/*
 * Lays out caller content in a Compose Column, with optional padding added to the caller's
 * modifier.
 */
package ru.prilatia.quality.mobile.core.ui.views

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ColumnInnerPadding(
    modifier: Modifier = Modifier,
    contentPaddingValues: PaddingValues? = null,
    widget: @Composable ColumnScope.() -> Unit,
) {
    var paddedModifier = modifier

    // Padding is chained after the caller's modifier, so it sits inside any background or border
    // the caller set; with null the modifier stays unchanged.
    contentPaddingValues?.let { paddedModifier = modifier.padding(it) }

    Column(modifier = paddedModifier) {
        widget()
    }
}
