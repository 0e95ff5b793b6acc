/*
 * Holds a composable lambda that draws the outlined delete icon tinted Blue, with a null content
 * description, so it carries no accessibility label.
 */
package ru.prilatia.quality.mobile.core.ui.bottomsheets

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DeleteOutline
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

import ru.prilatia.quality.mobile.core.theme.Blue

public val deletePhotoIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.DeleteOutline,
        contentDescription = null,
        tint = Blue,
    )
}
