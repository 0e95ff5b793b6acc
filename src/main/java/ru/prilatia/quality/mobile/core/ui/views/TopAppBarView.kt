/*
 * Draws a centered top app bar with an optional title, an optional back arrow and optional
 * trailing content. When the back handler or the trailing content is null, a disabled, empty,
 * icon-sized button takes that slot instead. Test tags are attached to the title and the back
 * button only when the caller passes them.
 */
package ru.prilatia.quality.mobile.core.ui.views

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.prilatia.quality.mobile.core.theme.Black

@Composable
fun TopAppBarView(
    title: String?,
    titleSize: TextUnit = 20.sp,
    onBackClick: (() -> Unit)? = null,
    rightSideContent: (@Composable () -> Unit)? = null,
    titleTestTag: String? = null,
    backButtonTestTag: String? = null,
) {
    // The title is centered between the navigation and actions slots, and every branch puts a
    // button-sized item in each slot.
    CenterAlignedTopAppBar(
        title = {
            title?.let {
                // A null title leaves the title slot empty. A long title wraps to two lines and
                // then ends with an ellipsis. A null tag yields a plain Modifier, so no test tag
                // is set.
                Text(
                    text = title,
                    modifier = titleTestTag?.let { Modifier.testTag(it) } ?: Modifier,
                    style = TextStyle(
                        color = Black,
                        fontSize = titleSize,
                        fontWeight = FontWeight.Medium,
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    textAlign = TextAlign.Center
                )
            }
        },
        navigationIcon = {
            if (onBackClick == null) {
                // Disabled empty button used as a placeholder
                IconButton(onClick = remember { {} }, enabled = false) {
                    // The 24dp box matches the default Material icon size, so the placeholder
                    // takes the same space as the back arrow. The no-op click lambda is
                    // remembered, so the same instance is reused across recompositions.
                    Box(
                        modifier = Modifier.size(24.dp),
                        contentAlignment = Alignment.Center
                    ) {}
                }
            } else {
                // The caller's handler is passed straight through. The test tag is applied only
                // when a tag is given.
                IconButton(
                    onClick = onBackClick,
                    modifier = backButtonTestTag?.let { Modifier.testTag(it) } ?: Modifier,
                ) {
                    // With a null contentDescription, accessibility services get no label for the
                    // arrow.
                    Icon(
                        Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = null,
                        tint = Black
                    )
                }
            }
        },
        actions = {
            if (rightSideContent == null) {
                // Disabled empty button used as a placeholder
                IconButton(onClick = remember { {} }, enabled = false) {
                    // This mirrors the left-side placeholder, so an empty actions slot still takes
                    // one icon button's width.
                    Box(
                        modifier = Modifier.size(24.dp),
                        contentAlignment = Alignment.Center
                    ) {}
                }
            } else {
                // Caller content is drawn as-is in the actions slot, with no placeholder and no
                // test tag added here.
                rightSideContent()
            }
        }
    )
}
