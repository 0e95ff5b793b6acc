/*
 * Draws a centered circular progress indicator in a full-width box with 16 dp of padding on each
 * side, as the footer of the logbooks list.
 */
package ru.prilatia.quality.mobile.features.dashboard.logbooks.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The loader shown below the list while the next page of logbooks loads.
 */
@Composable
fun PagingView(modifier: Modifier = Modifier) {
    // The caller's modifiers come first, so fillMaxWidth and the padding are applied after them.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator()
    }
}
