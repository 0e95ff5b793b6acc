/*
 * Wraps a map as an @Immutable read-only Map for Compose, adding an int state seeded from its
 * size.
 */
package ru.prilatia.quality.mobile.core.ui.utils

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

@Immutable
data class StableMap<K, V>(
    private val delegate: Map<K, V>
) : Map<K, V> by delegate{

    val mutableState: MutableIntState = mutableIntStateOf(size)

}
