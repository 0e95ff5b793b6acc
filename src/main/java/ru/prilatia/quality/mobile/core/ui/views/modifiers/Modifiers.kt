package ru.prilatia.quality.mobile.core.ui.views.modifiers

import androidx.compose.foundation.Indication
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.semantics.Role

/**
 * Позволяет задать кастомный модификатор с поддержкой обрезки бесконечных нажатий.
 *
 * Если пользователь нажимает на виджет чаще, чем раз в [debounce] миллисекунд, то обработчик события [onClick] не будет вызываться.
 *
 * @param enabled включена или выключена кнопка.
 * @param onClickLabel метка.
 * @param role роль.
 * @param debounce задержка очистки нажатий.
 * @param indication [Indication] для отображения изменений в интерфейсе в разных состояниях взаимодействия.
 *
 * @param onClick обработчик событий нажатия на кнопку.
 */
@Composable
fun Modifier.clickableSafe(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    debounce: Long = DEBOUNCE_INTERVAL_MS,
    indication: Indication? = LocalIndication.current,
    onClick: () -> Unit,
): Modifier = composed(
    inspectorInfo = debugInspectorInfo {
        // The layout inspector shows this as the standard clickable; debounce and indication are
        // not listed.
        name = "clickable"
        properties["enabled"] = enabled
        properties["onClickLabel"] = onClickLabel
        properties["role"] = role
        // This lists the raw onClick. The click actually wired in goes through a remembered
        // MultipleEventsCutter, whose last-click time survives recomposition and changes to
        // onClick or debounce.
        properties["onClick"] = onClick
    },
    factory = {
        val multipleEventsCutter = remember { MultipleEventsCutter() }
        val interactionSource = remember { MutableInteractionSource() }
        clickable(
            interactionSource = interactionSource,
            indication = indication,
            enabled = enabled,
            onClickLabel = onClickLabel,
            role = role,
            onClick = remember(multipleEventsCutter, debounce, onClick) {
                { multipleEventsCutter.executeEvent(debounce) { onClick() } }
            },
        )
    },
)

/**
 * Задачи вызова кнопки без ripple эффекта.
 *
 * @param enabled включена или выключена кнопка.
 * @param onClick обработчик событий нажатия на кнопку.
 */
@Composable
fun Modifier.noRippleClickable(
    enabled: Boolean = true,
    onClick: () -> Unit
): Modifier = composed {
    // Remembered so one source is kept across recompositions. With indication null, no press
    // feedback is drawn.
    val interactionSource = remember { MutableInteractionSource() }
    clickable(
        interactionSource = interactionSource,
        indication = null,
        enabled = enabled,
        onClick = onClick,
    )
}

/**
 * Default debounce for clickableSafe: at most one click per second reaches onClick.
 */
private const val DEFAULT_DEBOUNCE_INTERVAL_MS = 1000L

private const val DEBOUNCE_INTERVAL_MS = DEFAULT_DEBOUNCE_INTERVAL_MS
