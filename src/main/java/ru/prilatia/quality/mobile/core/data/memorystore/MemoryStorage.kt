/*
 * Holds one shared logout-dialog flag, starting at false, in a StateFlow; the property reads and
 * writes the flow's value, so each change reaches collectors of listenShouldShowLogoutDialog, but
 * writing the current value again emits nothing.
 */
package ru.prilatia.quality.mobile.core.data.memorystore

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@Singleton
class MemoryStorage @Inject constructor() {
    private val _shouldShowLogoutDialog = MutableStateFlow(false)
    var shouldShowLogoutDialog: Boolean
        get() = _shouldShowLogoutDialog.value
        set(value) { _shouldShowLogoutDialog.value = value }

    fun listenShouldShowLogoutDialog(): StateFlow<Boolean> = _shouldShowLogoutDialog.asStateFlow()
}
