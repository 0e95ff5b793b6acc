/*
 * Suspend preferences-edit action that writes the captured email under USER_EMAIL_KEY, replacing
 * any earlier value.
 */
package ru.prilatia.quality.mobile.core.data.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal class UserEmailWriter(
    private val userEmail: String,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences.set(UserDataStore.USER_EMAIL_KEY, userEmail)
    }
}
