/*
 * Suspend preferences-edit action that writes the captured phone number under USER_PHONE_KEY,
 * replacing any earlier value.
 */
package ru.prilatia.quality.mobile.core.data.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal class UserPhoneWriter(
    private val userPhone: String,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences.set(UserDataStore.USER_PHONE_KEY, userPhone)
    }
}
