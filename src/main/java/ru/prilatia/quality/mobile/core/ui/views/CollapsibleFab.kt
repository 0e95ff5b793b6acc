/*
 * Draws a floating action button that animates between a square icon button and a full-width
 * labelled button, and tracks a collapse flag from a lazy list's scroll position.
 * rememberFabCollapsed watches the list state and returns that flag, while CollapsibleFab takes
 * the opposite sense as isExpanded and animates toward it. The flag is stored with
 * rememberSaveable, so it survives recreation.
 */
package ru.prilatia.quality.mobile.core.ui.views

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.prilatia.quality.mobile.core.theme.White

/**
 * Serves as both the collapsed width and the fixed height, so the collapsed button is square.
 */
private val FabSize = 56.dp
/**
 * 88dp is the 56dp button height plus 32dp of extra space.
 */
val FAB_LIST_BOTTOM_PADDING = 88.dp

@Composable
fun CollapsibleFab(
    modifier: Modifier = Modifier,
    isExpanded: Boolean,
    @DrawableRes iconId: Int,
    @StringRes textId: Int,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // maxWidth from these constraints is the expanded width target, and CenterEnd pins the button
    // to the end edge so it grows toward the start.
    BoxWithConstraints(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.CenterEnd,
    ) {
        val fabWidth by animateDpAsState(
            targetValue = if (isExpanded) maxWidth else FabSize,
            label = "fabWidth",
        )
        // The label fades in as the icon fades out by the same amount, so halfway through the
        // animation both are drawn at 0.5 alpha.
        val textAlpha by animateFloatAsState(
            targetValue = if (isExpanded) 1f else 0f,
            label = "fabText",
        )
        val text = stringResource(textId)

        // Empty content padding keeps the default button padding from eating into the 56dp square
        // that centres the icon.
        Button(
            onClick = onClick,
            modifier = Modifier.width(fabWidth).height(FabSize),
            enabled = enabled,
            shape = RoundedCornerShape(12.dp),
            elevation = ButtonDefaults.buttonElevation(
                defaultElevation = 6.dp,
                pressedElevation = 8.dp,
            ),
            contentPadding = PaddingValues(),
        ) {
            Box(contentAlignment = Alignment.Center) {
                // Single-line, non-wrapping text keeps the label from breaking while the width
                // animates narrower than the text.
                Text(
                    text = text,
                    modifier = Modifier.alpha(textAlpha),
                    softWrap = false,
                    maxLines = 1,
                    style = TextStyle(
                        fontSize = 22.sp,
                        fontWeight = FontWeight.SemiBold,
                    ),
                )
                // The icon is described only when collapsed, because the expanded button already
                // shows the same text.
                Icon(
                    imageVector = ImageVector.vectorResource(id = iconId),
                    contentDescription = if (isExpanded) null else text,
                    modifier = Modifier.size(26.dp).alpha(1f - textAlpha),
                    tint = White,
                )
            }
        }
    }
}

@Composable
fun rememberFabCollapsed(listState: LazyListState): Boolean {
    // Starts expanded.
    var isCollapsed by rememberSaveable { mutableStateOf(false) }
    val density = LocalDensity.current
    // Scroll offsets are in pixels, so the dp thresholds are converted once per density.
    val scrollThreshold = remember(density) { with(density) { 12.dp.roundToPx() } }
    val scrollReset = remember(density) { with(density) { 4.dp.roundToPx() } }

    LaunchedEffect(listState) {
        // At density 2 the thresholds are 24px and 8px. Offset 30 on item 0 collapses, offset 8 or
        // less expands, and offsets 9 to 24 keep the previous state.
        snapshotFlow { listState.firstVisibleItemIndex to listState.firstVisibleItemScrollOffset }
            .collect { (index, offset) ->
                // Separate collapse and expand thresholds keep the FAB from flickering near the top
                if (index > 0 || offset > scrollThreshold) {
                    isCollapsed = true
                } else if (offset <= scrollReset) {
                    isCollapsed = false
                }
            }
    }

    // Reading the state here makes callers recompose when it flips.
    return isCollapsed
}
