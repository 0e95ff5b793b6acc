/*
 * Stores session and user settings in two DataStores: a Preferences store for tokens, phone,
 * email, device id, language and a checklists flag, and a proto store for the user profile. Each
 * read property maps the store's data flow and substitutes an empty string, false or the first
 * Language entry when a key is absent. Each setter runs one edit transaction, and most return the
 * resulting Preferences snapshot. The clear methods remove different groups of keys.
 */
package ru.prilatia.quality.mobile.core.data.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey as booleanKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey as stringKey
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.prilatia.quality.mobile.core.data.datastore.proto.profile.userProfileDataStore
import ru.prilatia.quality.mobile.core.domain.profile.Profile
import ru.prilatia.quality.mobile.core.domain.profile.UserProfileProto
import ru.prilatia.quality.mobile.features.localization.Language

@Singleton
class UserDataStore @Inject constructor(
    @ApplicationContext val appContext: Context
) {
    private val store = appContext.userDataStore
    val userProfile: DataStore<UserProfileProto.UserProfile> = appContext.userProfileDataStore
    /**
     * Emits the id field of each profile snapshot. getUserId returns this same flow.
     */
    private val userId = userProfile.data.map { it.id }

    val accessToken: Flow<String> = store.data.map { it[ACCESS_TOKEN_KEY].orEmpty() }

    val refreshToken: Flow<String> = store.data.map { it[REFRESH_TOKEN_KEY].orEmpty() }

    val userPhone: Flow<String> = store.data.map { it[USER_PHONE_KEY].orEmpty() }

    val userEmail: Flow<String> = store.data.map { it[USER_EMAIL_KEY].orEmpty() }

    /**
     * When no entry's id equals the stored value, the first declared Language is emitted instead
     * of null.
     */
    val language: Flow<Language> = store.data.map { preferences ->
        Language.entries.firstOrNull { it.id == preferences[LANGUAGE] } ?: Language.entries.first()
    }

    val isChecklistsFeatureEnabled: Flow<Boolean> = store.data.map { it[CHECKLISTS_FEATURE_FLAG_ENABLED] ?: false }

    /**
     * Makes device-id generation run one caller at a time, so concurrent collectors of deviceId do
     * not each write their own UUID.
     */
    internal val mutex = Mutex()

    suspend fun setProfile(
        profile: Profile
    ) {
        // The new profile is built by applying SetProfileTransform to the previous one, inside
        // DataStore's atomic update.
        userProfile.updateData { oldProfile ->
            SetProfileTransform(profile).invoke(oldProfile)
        }
    }

    fun getUserId(): Flow<String?> {
        return userId
    }

    suspend fun setAccessToken(
        accessToken: String
    ): Preferences {
        return store.edit {
            it[ACCESS_TOKEN_KEY] = accessToken
        }
    }

    suspend fun setRefreshToken(
        refreshToken: String
    ): Preferences {
        return store.edit {
            it[REFRESH_TOKEN_KEY] = refreshToken
        }
    }

    suspend fun setUserPhone(
        userPhone: String
    ): Preferences {
        return store.edit {
            it[USER_PHONE_KEY] = userPhone
        }
    }

    suspend fun setUserEmail(
        userEmail: String
    ): Preferences {
        return store.edit {
            it[USER_EMAIL_KEY] = userEmail
        }
    }

    // A missing device id is generated once and persisted
    val deviceId: Flow<String?> = store.data.map { preferences ->
        preferences[DEVICE_ID] ?: mutex.withLock {
            // The key is checked again inside the lock, so a collector that waited keeps the id
            // another one already wrote. The value read from the returned snapshot is what gets
            // emitted. The edit also makes store.data emit again, and that emission finds the key
            // present.
            store.edit {
                if (it[DEVICE_ID] == null) it[DEVICE_ID] = UUID.randomUUID().toString()
            }[DEVICE_ID]
        }
    }

    /**
     * Replaces any generated id. deviceId then emits this value without generating a new one.
     */
    suspend fun setDeviceId(
        deviceId: String
    ): Preferences {
        return store.edit {
            it[DEVICE_ID] = deviceId
        }
    }

    suspend fun setLanguage(
        language: Language
    ): Preferences {
        return store.edit {
            it[LANGUAGE] = language.id
        }
    }

    /**
     * Removes only the two tokens. Phone, email, language, device id and the checklists flag
     * remain.
     */
    suspend fun clearTokens() {
        store.edit {
            it.remove(REFRESH_TOKEN_KEY)
            it.remove(ACCESS_TOKEN_KEY)
        }
    }

    /**
     * Tokens, language and device id are not touched here.
     */
    suspend fun clearUserAuthData() {
        store.edit {
            it.remove(USER_PHONE_KEY)
            it.remove(USER_EMAIL_KEY)
            it.remove(CHECKLISTS_FEATURE_FLAG_ENABLED)
        }
    }

    /**
     * Also drops DEVICE_ID, so the next read of deviceId generates a fresh UUID. The proto profile
     * is a separate store and is not cleared.
     */
    suspend fun clearAll() {
        store.edit {
            it.clear()
        }
    }

    suspend fun setChecklistsFeatureEnabled(isEnabled: Boolean) {
        store.edit {
            it[CHECKLISTS_FEATURE_FLAG_ENABLED] = isEnabled
        }
    }

    internal companion object {
        private const val TAG = "UserDataStore"
        val ACCESS_TOKEN_KEY = stringKey("ACCESS_TOKEN_KEY")
        val REFRESH_TOKEN_KEY = stringKey("REFRESH_TOKEN_KEY")
        val USER_PHONE_KEY = stringKey("USER_PHONE_KEY")
        /**
         * The email is saved under the string "USER_LOGIN_KEY". Changing that string would stop
         * previously saved emails from being read.
         */
        val USER_EMAIL_KEY = stringKey("USER_LOGIN_KEY")

        val DEVICE_ID = stringKey("DEVICE_ID")

        val LANGUAGE = stringKey("LANGUAGE")

        /**
         * The stored key string differs from the property name. Both this key and the email key
         * must keep their strings for existing data to load.
         */
        val CHECKLISTS_FEATURE_FLAG_ENABLED = booleanKey("CHECKLISTS_FEATURE_FLAG_KEY")
    }
}
