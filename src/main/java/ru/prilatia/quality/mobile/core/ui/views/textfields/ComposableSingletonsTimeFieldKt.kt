/*
 * Keeps four shared composable lambdas: a close icon, Cancel and OK labels, and a hint text. Each
 * is built once with the object and reused by every caller, so none of them is recreated on
 * recomposition.
 */
package ru.prilatia.quality.mobile.core.ui.views.textfields

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

import ru.prilatia.quality.mobile.R

@Suppress("ktlint:standard:function-naming")
internal object `ComposableSingletons$TimeFieldKt` {
  internal val `lambda$-1075733110`: @Composable () -> Unit =
    {
      Icon(
        imageVector =
          ImageVector.vectorResource(
            R.drawable.ic_close_20,
          ),
        contentDescription = null,
      )
    }

  /**
   * The RowScope receiver lets this lambda fill a Row-shaped slot, such as a Material3 button's
   * content.
   */
  internal val `lambda$518832956`: @Composable RowScope.() -> Unit =
    {
      Text(text = stringResource(R.string.cancel))
    }

  /**
   * The hint uses a style whose only set attribute is a 20 sp font size.
   */
  internal val `lambda$910502529`: @Composable () -> Unit =
    {
      Text(
        text = stringResource(R.string.logbook_edit_time_hint),
        style = TextStyle(fontSize = 20.sp),
      )
    }

  internal val `lambda$-1495012422`: @Composable RowScope.() -> Unit =
    {
      Text(text = stringResource(R.string.ok))
    }
}
