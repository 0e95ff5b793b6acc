package ru.prilatia.quality.mobile.core.ui.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.remember

/**
 * The list contents alone decide equality, which is what Compose compares when this class is passed
 * as a parameter.
 */
@Immutable
data class StableList<T>(
    private val delegate: List<T>
) : List<T> by delegate

/**
 * Создаёт экземпляр [StableList] и запоминает его при помощи [remember].
 *
 * @param list Список, который будет обёрнут в [StableList].
 *
 * @return [StableList].
 */
@Composable
fun <T> rememberStableList(list: List<T>): StableList<T> = remember(list) { StableList(list) }

@JvmName("rememberStableListReceiver")
@Composable
fun <T> List<T>.rememberStableList(): StableList<T> = rememberStableList(this)

/**
 * Возвращает обёртку списка [this] в [StableList].
 *
 * @return Обёрнутый [StableList].
 */
fun <T> List<T>.toStable() = this as? StableList<T> ?: StableList(this)

/**
 * Возвращает обёртку списка [this] в [StableMap].
 *
 * @return Обёрнутый [StableMap].
 */
fun <K, V> Map<K, V>.toStable() = this as? StableMap<K, V> ?: StableMap(this)
