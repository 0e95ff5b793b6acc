/*
 * Holds a single close icon lambda as a shared val, so the sheet reuses one instance across
 * recompositions. It matches the screen's closeIcon in image, description and cardTitleText tint.
 */
package ru.prilatia.quality.mobile.features.checklist.correctiveaction.card.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.theme.cardTitleText

internal object ComposableSingletonsCorrectiveActionCardSheetKt {
  val closeIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Outlined.Close,
        contentDescription = stringResource(R.string.ai_expert_close),
        tint = cardTitleText,
    )
  }
}
