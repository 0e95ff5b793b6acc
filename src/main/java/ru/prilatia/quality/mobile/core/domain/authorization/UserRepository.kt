/*
 * Declares the user-account contract used by the sign-in and sign-out use cases, covering tokens,
 * passwords, profile, signature, push-token and language storage, plus flows of stored state.
 * Sign-in calls getAndSaveAuthTokens first. Sign-out then calls logout,
 * clearProfileDataFromDataStore and setShouldShowLogoutDialog in that order.
 */
package ru.prilatia.quality.mobile.core.domain.authorization

import java.io.IOException
import kotlinx.coroutines.flow.Flow
import ru.prilatia.quality.mobile.core.domain.authorization.errors.NewPasswordNotAcceptable
import ru.prilatia.quality.mobile.core.domain.authorization.errors.PasswordSetFailed
import ru.prilatia.quality.mobile.core.domain.authorization.errors.RecoveryRequestedTooOften
import ru.prilatia.quality.mobile.core.domain.authorization.jwt.Jwt
import ru.prilatia.quality.mobile.core.domain.profile.Profile
import ru.prilatia.quality.mobile.features.localization.Language

interface UserRepository {
    /**
     * Any exception from here propagates out of sign-in, and the background logbook refresh starts
     * only after this returns.
     */
    suspend fun getAndSaveAuthTokens(login: String, password: String)
    suspend fun getJwt(): Jwt
    suspend fun getFreshToken(forceRefresh: Boolean = false): Jwt
    /**
     * Sign-out calls this after clearing logbook structures and before clearing profile data.
     */
    suspend fun logout(clearLogin: Boolean = false)

    @Throws(IOException::class, NewPasswordNotAcceptable::class, PasswordSetFailed::class)
    suspend fun setPassword(login: String, newPassword: String, tmpPassword: String)
    suspend fun getProfile(): Profile
    suspend fun getAndSaveSignatureImageToDataStore(imageId: String)
    suspend fun deletePushToken(pushToken: String)
    /**
     * In a normal sign-out, a failure here or in deletePushToken is logged and sign-out continues.
     */
    suspend fun getPushToken(): String
    suspend fun saveProfileToDataStore(profile: Profile)

    suspend fun setLanguage(language: Language)
    suspend fun saveMySignature(fileId: String)
    suspend fun getMySignature(fileId: String): ByteArray?

    @Throws(IOException::class, RecoveryRequestedTooOften::class)
    suspend fun recoverPassword(username: String)
    suspend fun sendPushToken(pushToken: String, deviceId: String)
    suspend fun saveEmail(email: String)
    suspend fun savePhone(phone: String)
    fun listenEmail(): Flow<String>
    fun listenPhone(): Flow<String>
    fun listenProfileData(): Flow<Profile>
    fun listenIsUserAuthorized(): Flow<Boolean>
    fun listenShouldShowLogoutDialog(): Flow<Boolean>
    /**
     * Sign-out passes true only when logging out because of an error.
     */
    fun setShouldShowLogoutDialog(value: Boolean)
    suspend fun clearProfileDataFromDataStore()
}
