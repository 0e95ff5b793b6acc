/*
 * Keeps fixed composable lambdas for the corrective action card screen: the menu and close icons,
 * the retry label and the delete label. Each is a val on a singleton object, so the same lambda
 * instance is passed on every recomposition instead of a new one being created.
 */
package ru.prilatia.quality.mobile.features.checklist.correctiveaction.card.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.theme.blue
import ru.prilatia.quality.mobile.core.theme.cardTitleText
import ru.prilatia.quality.mobile.core.theme.sheetText

internal object ComposableSingletonsCorrectiveActionCardScreenKt {
  val menuIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.MoreVert,
        contentDescription = stringResource(R.string.corrective_action_card_menu),
        tint = cardTitleText,
    )
  }

  val closeIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Outlined.Close,
        contentDescription = stringResource(R.string.ai_expert_close),
        tint = cardTitleText,
    )
  }

  /**
   * The RowScope receiver lets this be passed as a button's content slot. The text is blue at 15
   * sp.
   */
  val retryButtonText: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.corrective_action_card_retry),
        style = TextStyle(color = blue, fontSize = 15.sp),
    )
  }

  /**
   * Differs from closeIcon only in its sheetText tint.
   */
  val sheetCloseIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Outlined.Close,
        contentDescription = stringResource(R.string.ai_expert_close),
        tint = sheetText,
    )
  }

  /**
   * Bold at 15 sp with no color set, so the text takes its color from the surrounding content
   * color.
   */
  val deleteButtonText: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.delete),
        style = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.Bold),
    )
  }
}
