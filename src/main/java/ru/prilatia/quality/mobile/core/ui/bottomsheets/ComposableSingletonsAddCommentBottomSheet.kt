/*
 * Holds a reusable composable lambda that draws the outlined delete icon tinted Blue; its content
 * description is null, so accessibility services treat it as decorative.
 */
package ru.prilatia.quality.mobile.core.ui.bottomsheets

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DeleteOutline
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

import ru.prilatia.quality.mobile.core.theme.Blue

public val deleteCommentIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.DeleteOutline,
        contentDescription = null,
        tint = Blue,
    )
}
