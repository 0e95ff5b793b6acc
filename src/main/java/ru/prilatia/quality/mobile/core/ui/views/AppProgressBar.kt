package ru.prilatia.quality.mobile.core.ui.views

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ru.prilatia.quality.mobile.core.theme.Blue

/**
 * An endless spinner centred in the full width, e.g. below a list while its next page loads.
 */
@Composable
fun AppProgressBar(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(color = Blue)
    }
}
