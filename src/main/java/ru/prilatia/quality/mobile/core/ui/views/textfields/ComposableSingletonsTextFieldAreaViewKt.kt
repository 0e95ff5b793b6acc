/*
 * Keeps one shared composable lambda that draws the ic_close_20 vector icon with a null content
 * description, so accessibility services announce nothing for it.
 */
package ru.prilatia.quality.mobile.core.ui.views.textfields

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource

import ru.prilatia.quality.mobile.R

@Suppress("ktlint:standard:function-naming")
internal object `ComposableSingletons$TextFieldAreaViewKt` {
  /**
   * Created once when the object is first used, and every reader gets the same lambda instance.
   */
  internal val `lambda$-1704621906`: @Composable () -> Unit =
    {
      Icon(
        imageVector =
          ImageVector.vectorResource(
            R.drawable.ic_close_20,
          ),
        contentDescription = null,
      )
    }
}
