/*
 * Wraps any content in a centered clickable box that copies a fixed string to the system clipboard
 * when tapped.
 */
package ru.prilatia.quality.mobile.core.ui.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.AnnotatedString

@Composable
fun BoxedCopyTextView(
    modifier: Modifier = Modifier,
    copiedText: String,
    content: @Composable () -> Unit
) {
    val clipboardManager = LocalClipboardManager.current
    // The copy lambda is remembered with the clipboard manager and text as keys, so it is rebuilt
    // only when either of them changes.
    val copyAction = remember(clipboardManager, copiedText) {
        {
            clipboardManager.setText(AnnotatedString(copiedText))
        }
    }
    Box(modifier = modifier.clickable(onClick = copyAction), contentAlignment = Alignment.Center) {
        content()
    }
}
