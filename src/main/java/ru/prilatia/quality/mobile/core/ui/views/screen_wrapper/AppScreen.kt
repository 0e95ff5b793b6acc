/*
 * Wraps a screen in a full-size box that holds a column, which starts with an optional top app bar
 * followed by the caller's content, and shows a centered loading spinner over it when requested.
 * The column's modifier is built from the caller's modifier plus inset padding, then optional
 * keyboard padding, then optional vertical scrolling, in that order. The content lambda runs in
 * the column's scope and also receives the outer box scope, so it can align children against the
 * whole screen.
 */
package ru.prilatia.quality.mobile.core.ui.views.screen_wrapper

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import ru.prilatia.quality.mobile.core.ui.views.TopAppBarView

@Composable
fun AppScreen(
    bottomNavPaddings: PaddingValues? = null,
    topBarTitle: String? = null,
    titleSize: TextUnit = 20.sp,
    onBackClick: (() -> Unit)? = null,
    rightSideContent: @Composable (() -> Unit)? = null,
    isScreenLoading: Boolean = false,
    testTag: String? = null,
    titleTestTag: String? = null,
    backButtonTestTag: String? = null,
    columnModifier: Modifier = Modifier,
    isScrollable: Boolean = false,
    allowImePadding: Boolean = true,
    columnHorizontalAlignment: Alignment.Horizontal = Alignment.Start,
    boxContentAlignment: Alignment = Alignment.TopStart,
    content: @Composable (ColumnScope.(BoxScope) -> Unit)
) {
    // The test tag is added only when it is non-null; otherwise the plain modifier passes through
    // unchanged.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .let { modifier ->
                testTag?.let(modifier::testTag) ?: modifier
            },
        contentAlignment = boxContentAlignment
    ) {

        val resolvedModifier = columnModifier
            .let {
                // Given bottom navigation paddings are both applied and consumed, so insets-aware
                // modifiers deeper in the tree do not pad for them a second time; without them,
                // safe drawing insets are padded instead.
                if (bottomNavPaddings != null) {
                    it
                        .padding(bottomNavPaddings)
                        .consumeWindowInsets(bottomNavPaddings)
                } else {
                    it.safeDrawingPadding()
                }
            }
            .then(
                if (allowImePadding) {
                    Modifier.imePadding()
                } else {
                    Modifier
                }
            )
            .then(
                if (isScrollable) {
                    // Scrolling is chained after the padding modifiers, so the padding wraps the
                    // scrolling area rather than scrolling with the content.
                    Modifier.verticalScroll(rememberScrollState())
                } else {
                    Modifier
                }
            )

        Column(
            modifier = resolvedModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = columnHorizontalAlignment
        ) {
            // A bar appears when either a title or a back handler exists; for example, a back-only
            // screen gets a bar with a null title.
            if (
                topBarTitle != null ||
                onBackClick != null
            ) {
                // The wrapper lambda is remembered per onBackClick, so it stays the same object
                // across recompositions until the handler changes, and with a null handler it does
                // nothing.
                TopAppBarView(
                    title = topBarTitle,
                    titleSize = titleSize,
                    onBackClick = remember(onBackClick) { { onBackClick?.invoke() } },
                    rightSideContent = rightSideContent,
                    titleTestTag = titleTestTag,
                    backButtonTestTag = backButtonTestTag
                )
            }

            // Passing the outer box scope lets content call box-only modifiers such as align
            // relative to the full screen.
            content(this@Box)
        }

        // The spinner is declared after the column, so it is drawn above the content, and the
        // content stays composed while loading.
        if (isScreenLoading) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center)
            )
        }
    }
}
