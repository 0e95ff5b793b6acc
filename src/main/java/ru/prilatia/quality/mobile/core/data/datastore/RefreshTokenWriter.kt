/*
 * Suspend preferences-edit action that writes the captured refresh token under REFRESH_TOKEN_KEY,
 * replacing any earlier value.
 */
package ru.prilatia.quality.mobile.core.data.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal class RefreshTokenWriter(
    private val refreshToken: String,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences.set(UserDataStore.REFRESH_TOKEN_KEY, refreshToken)
    }
}
