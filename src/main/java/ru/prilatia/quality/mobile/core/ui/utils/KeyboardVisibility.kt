package ru.prilatia.quality.mobile.core.ui.utils

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density

/**
 * Возвращает текущую видимость клавиатуры.
 *
 * @return `true` в том случае если клавиатура отображается на экране, иначе `false`.
 */
@Composable
fun keyboardAsState(): State<Boolean> {
    val isImeVisible: WindowInsets = WindowInsets.ime
    val density: Density = LocalDensity.current
    // The keyboard counts as shown whenever the IME bottom inset is above zero pixels. Reading the
    // inset recomposes callers as the keyboard opens or closes.
    return rememberUpdatedState(isImeVisible.getBottom(density) > 0)
}
