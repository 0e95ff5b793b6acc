package ru.prilatia.quality.mobile.core.ui.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Создаёт экземпляр [StableList] и запоминает его при помощи [remember].
 *
 * @param list Список, который будет обёрнут в [StableList].
 *
 * @return [StableList].
 */
@Composable
fun <T> rememberStableList(list: List<T>): StableList<T> = remember(list) { StableList(list) }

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
