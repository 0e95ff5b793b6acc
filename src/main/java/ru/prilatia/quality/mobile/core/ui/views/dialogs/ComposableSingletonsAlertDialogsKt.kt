/*
 * Holds ready-made composable content blocks: a gray search hint text, a gray search icon, a 20 dp
 * spacer for lazy list items, and blue 16 sp Cancel and OK button labels. The hint, icon, Cancel
 * and OK blocks each exist twice, with identical content under different names. A visual change
 * made to one copy must also be made to its twin to keep the dialogs consistent. The button labels
 * take a RowScope receiver, so they fit button content slots.
 */
package ru.prilatia.quality.mobile.core.ui.views.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.theme.Blue
import ru.prilatia.quality.mobile.core.theme.GrayFontHint
import ru.prilatia.quality.mobile.core.theme.GraySecondary

// Shared composable lambdas used by the alert dialogs.
object `ComposableSingletons$AlertDialogsKt` {

    /**
     * The hint string is read from resources each time it composes, so it follows the current
     * locale.
     */
    internal val `lambda$-58864870`: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.search_hint),
            color = GrayFontHint
        )
    }

    /**
     * A null contentDescription keeps accessibility services from announcing this icon.
     */
    internal val `lambda$-492557669`: @Composable () -> Unit = {
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_search_18),
            contentDescription = null,
            tint = GraySecondary
        )
    }

    /**
     * The LazyItemScope receiver lets this block be emitted as a lazy list item, adding 20 dp of
     * vertical gap.
     */
    internal val `lambda$1195500700`: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(20.dp))
    }

    internal val `lambda$1695902311`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.cancel),
            style = TextStyle(color = Blue, fontSize = 16.sp)
        )
    }

    internal val `lambda$-567215216`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.ok),
            style = TextStyle(color = Blue, fontSize = 16.sp)
        )
    }

    /**
     * This is a second copy of the hint text block, identical to the first.
     */
    internal val `lambda$-245789018`: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.search_hint),
            color = GrayFontHint
        )
    }

    internal val `lambda$-460466811`: @Composable () -> Unit = {
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_search_18),
            contentDescription = null,
            tint = GraySecondary
        )
    }

    internal val `lambda$-1220532633`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.cancel),
            style = TextStyle(color = Blue, fontSize = 16.sp)
        )
    }

    internal val `lambda$121611550`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.ok),
            style = TextStyle(color = Blue, fontSize = 16.sp)
        )
    }
}
