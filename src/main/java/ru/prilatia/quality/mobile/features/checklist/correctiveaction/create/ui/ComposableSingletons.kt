package ru.prilatia.quality.mobile.features.checklist.correctiveaction.create.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DeleteOutline
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

import ru.prilatia.quality.mobile.core.theme.Red

internal object ComposableSingletons {
    /**
     * The Red delete icon is held in an object value and shared. Its null contentDescription means
     * accessibility services do not announce it.
     */
    val lambda: @Composable () -> Unit = @Composable {
        Icon(
            imageVector = Icons.Default.DeleteOutline,
            contentDescription = null,
            tint = Red
        )
    }
}
