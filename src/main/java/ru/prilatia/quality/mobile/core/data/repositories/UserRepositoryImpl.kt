/*
 * Implements the user repository on top of a token datastore, a signature datastore, an in-memory
 * logout-dialog flag and several network APIs. A password login exchanges credentials for an
 * access and refresh token pair and stores both. Each authorized call then goes through
 * UnauthorizedRequestHandler with getFreshToken as its token source. That source reuses an
 * unexpired stored access token or trades the refresh token for a new pair. Server error codes
 * from login, password set and recovery are mapped to domain exceptions through ErrorParser, and
 * profile loading stores the profile, then caches the signature image as decoded bytes keyed by
 * its file id.
 */
package ru.prilatia.quality.mobile.core.data.repositories

import android.util.Base64
import com.google.firebase.messaging.FirebaseMessaging
import dagger.Lazy
import java.io.IOException
import java.util.concurrent.CancellationException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.tasks.await
import retrofit2.HttpException
import ru.prilatia.quality.mobile.core.data.UnauthorizedRequestHandler
import ru.prilatia.quality.mobile.core.data.datastore.UserDataStore
import ru.prilatia.quality.mobile.core.data.datastore.UserSignatureDataStore
import ru.prilatia.quality.mobile.core.data.mappers.localization.LanguageMapper
import ru.prilatia.quality.mobile.core.data.mappers.profile.ProfileMapper
import ru.prilatia.quality.mobile.core.data.memorystore.MemoryStorage
import ru.prilatia.quality.mobile.core.data.network.ErrorParser
import ru.prilatia.quality.mobile.core.data.network.api.AccountApi
import ru.prilatia.quality.mobile.core.data.network.api.FilesApi
import ru.prilatia.quality.mobile.core.data.network.api.OAuthApi
import ru.prilatia.quality.mobile.core.data.network.api.PushApi
import ru.prilatia.quality.mobile.core.data.network.api.SignatureApi
import ru.prilatia.quality.mobile.core.data.network.data.account.PasswordRecoveryRequest
import ru.prilatia.quality.mobile.core.data.network.data.account.SetLanguageRequest
import ru.prilatia.quality.mobile.core.data.network.data.account.SetPasswordRequest
import ru.prilatia.quality.mobile.core.data.network.data.notifications.SendPushTokenRequest
import ru.prilatia.quality.mobile.core.data.network.data.oauth.OAuthRequest
import ru.prilatia.quality.mobile.core.data.network.data.signature.SaveMySignatureRequest
import ru.prilatia.quality.mobile.core.domain.authorization.UserRepository
import ru.prilatia.quality.mobile.core.domain.authorization.errors.AuthorizationFailed
import ru.prilatia.quality.mobile.core.domain.authorization.errors.Blocked
import ru.prilatia.quality.mobile.core.domain.authorization.errors.DemoExpired
import ru.prilatia.quality.mobile.core.domain.authorization.errors.NeedToSetPassword
import ru.prilatia.quality.mobile.core.domain.authorization.errors.NewPasswordNotAcceptable
import ru.prilatia.quality.mobile.core.domain.authorization.errors.PasswordSetFailed
import ru.prilatia.quality.mobile.core.domain.authorization.errors.RecoveryRequestedTooOften
import ru.prilatia.quality.mobile.core.domain.authorization.errors.TooManyFailedAttempts
import ru.prilatia.quality.mobile.core.domain.authorization.jwt.Jwt
import ru.prilatia.quality.mobile.core.domain.authorization.usecase.LogoutUseCase
import ru.prilatia.quality.mobile.core.domain.common.exceptions.NoInternetException
import ru.prilatia.quality.mobile.core.domain.common.exceptions.NotAuthorizedException
import ru.prilatia.quality.mobile.core.domain.common.exceptions.RefreshTokensException
import ru.prilatia.quality.mobile.core.domain.logbook.errors.UserUnauthorized
import ru.prilatia.quality.mobile.core.domain.profile.Profile
import ru.prilatia.quality.mobile.features.localization.Language
import ru.prilatia.quality.mobile.features.logging.logE
import ru.prilatia.quality.mobile.features.logging.logW

@Singleton
class UserRepositoryImpl @Inject constructor(
    private val userDataStore: UserDataStore,
    private val userSignatureDataStore: UserSignatureDataStore,
    private val lazyLogoutUseCase: Lazy<LogoutUseCase>,
    private val memoryStorage: MemoryStorage,
    private val accountApi: AccountApi,
    private val signatureApi: SignatureApi,
    private val filesApi: FilesApi,
    private val oauthApi: OAuthApi,
    private val pushApi: PushApi,
    private val profileMapper: ProfileMapper,
    private val languageMapper: LanguageMapper,
    private val errorParser: ErrorParser,
) : UserRepository {

    /**
     * An empty stored access token stands for no session and maps to null; any other string is
     * wrapped as Jwt without further checks here.
     */
    private fun listenAccessToken(): Flow<Jwt?> {
        return userDataStore.accessToken.map { token ->
            if (token.isEmpty()) null else Jwt(token)
        }
    }

    /**
     * Authorization is judged only by a non-empty access token, not by expiry, so an expired token
     * still reports true.
     */
    override fun listenIsUserAuthorized(): Flow<Boolean> {
        return userDataStore.accessToken.map { token -> token.isNotEmpty() }
    }

    /**
     * Reads the current value once; with no stored token it throws UserUnauthorized instead of
     * returning null.
     */
    override suspend fun getJwt(): Jwt {
        return listenAccessToken().first() ?: throw UserUnauthorized("Failed to get Jwt")
    }

    /**
     * Any failure except NoInternetException or a cancellation logs the user out with the dialog
     * and rethrows as RefreshTokensException. The original exception is only logged. Without
     * internet, or when the caller is cancelled, the session is kept and the exception passes on.
     */
    override suspend fun getFreshToken(forceRefresh: Boolean): Jwt {
        return try {
            when {
                // forceRefresh skips the expiry check and always calls the token endpoint;
                // otherwise the stored token is reused while isExpired is false, and a missing
                // token makes getJwt throw, which lands in the catch below like any other failure.
                forceRefresh -> refreshAuthTokens()
                else -> getJwt().takeIf { !it.isExpired() } ?: refreshAuthTokens()
            }
        } catch (e: Throwable) {
            logW(TAG, "Failed to refresh tokens", e)
            if (e is NoInternetException || e is CancellationException) {
                throw e
            } else {
                // The logout call is awaited before the new exception is thrown, so it has
                // finished by the time the caller sees RefreshTokensException.
                lazyLogoutUseCase.get()(logoutOnError = true)
                throw RefreshTokensException("Failed to refresh tokens")
            }
        }
    }

    /**
     * Tokens are always cleared; the stored login data goes only when clearLogin is true.
     */
    override suspend fun logout(clearLogin: Boolean) {
        with(userDataStore) {
            clearTokens()
            if (clearLogin) {
                clearUserAuthData()
            }
        }
    }

    @Throws(NotAuthorizedException::class)
    private suspend fun refreshAuthTokens(): Jwt {
        // A blank refresh token means there is nothing to renew, so NotAuthorizedException is
        // thrown without a network call and getFreshToken treats it as a failure.
        val refreshToken: String = userDataStore.refreshToken.first()
            .takeIf(String::isNotEmpty) ?: throw NotAuthorizedException()

        // The refresh grant sends null login and password and only the refresh token.
        val tokens = oauthApi.token(
            OAuthRequest(
                GRANT_TYPE_REFRESH_TOKEN,
                null,
                null,
                refreshToken
            )
        )

        // The refresh token is written before the access token, so listeners of accessToken see
        // the new value only after both are stored.
        userDataStore.setRefreshToken(tokens.refreshToken)
        userDataStore.setAccessToken(tokens.accessToken)

        // Built from the response rather than re-read from the datastore.
        return Jwt(tokens.accessToken)
    }

    @Throws(IOException::class, NewPasswordNotAcceptable::class, PasswordSetFailed::class)
    override suspend fun setPassword(login: String, newPassword: String, tmpPassword: String) {
        try {
            accountApi.setPassword(
                SetPasswordRequest(
                    login,
                    newPassword,
                    tmpPassword
                )
            )
        } catch (e: HttpException) {
            // A body the parser cannot read gives a null code, which falls to else and rethrows
            // the raw HttpException.
            val errorCode = errorParser.parseErrorCode(e)?.code
            when (errorCode) {
                // Codes 100 and 200 become PasswordSetFailed and 216 becomes
                // NewPasswordNotAcceptable, each carrying the HTTP message and the original
                // exception as cause.
                100,
                200 -> {
                    throw PasswordSetFailed(
                        e.message(),
                        e
                    )
                }

                216 -> {
                    throw NewPasswordNotAcceptable(e.message(), e)
                }

                else -> throw e
            }
        }
    }

    override suspend fun setLanguage(language: Language) {
        sendSetLanguageRequest(language, requestAttemptNumber = 1)
    }

    private suspend fun sendSetLanguageRequest(
        language: Language,
        requestAttemptNumber: Int
    ) {
        try {
            // The handler takes its tokens from getFreshToken, so errors from the token lookup are
            // caught below and retried like network errors.
            UnauthorizedRequestHandler.request(this::getFreshToken) { token ->
                accountApi.setLanguage(
                    authToken = token.withTokenPrefix(),
                    setLanguageRequest = SetLanguageRequest(languageMapper.mapToNetworkLang(language))
                )
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown first so the generic catch below never retries a cancelled
            // coroutine.
            throw e
        } catch (e: Throwable) {
            // With the count of 3, attempts 1 and 2 recurse into the next attempt on failure and
            // attempt 3 rethrows its own error; errors from earlier attempts are dropped.
            if (requestAttemptNumber < SET_LANGUAGE_NETWORK_REQUEST_ATTEMPTS_COUNT) {
                sendSetLanguageRequest(language, requestAttemptNumber + 1)
            } else {
                throw e
            }
        }
    }

    @Throws(IOException::class, RecoveryRequestedTooOften::class)
    override suspend fun recoverPassword(username: String) {
        try {
            accountApi.passwordRecovery(PasswordRecoveryRequest(username))
        } catch (e: HttpException) {
            // Only code 217 is mapped. The retry delay comes from the first detail's metadata and
            // is null when absent or not an integer: "60" gives 60 and "soon" gives null. The
            // elvis rethrows the raw exception only when the body cannot be parsed, since the let
            // block always throws.
            errorParser.parseErrorCode(e)?.let { response ->
                val retryAfterSeconds =
                    response.details?.firstOrNull()?.metadata?.retryAfter?.toIntOrNull()
                when (response.code) {
                    217 ->
                        throw RecoveryRequestedTooOften(
                            retryAfterSeconds,
                            e.message(),
                            e
                        )

                    else -> throw e
                }
            } ?: throw e
        }
    }

    override suspend fun savePhone(phone: String) {
        userDataStore.setUserPhone(phone)
    }

    override fun listenPhone() = userDataStore.userPhone

    override suspend fun saveEmail(email: String) {
        userDataStore.setUserEmail(email)
    }

    override fun listenEmail() = userDataStore.userEmail

    /**
     * Password grant: login and password are sent with a null refresh token, and on success both
     * tokens are stored in the same order as in refreshAuthTokens.
     */
    override suspend fun getAndSaveAuthTokens(login: String, password: String) {
        try {
            val tokens = oauthApi.token(
                OAuthRequest(
                    GRANT_TYPE_PASSWORD,
                    login,
                    password,
                    null
                )
            )
            userDataStore.setRefreshToken(tokens.refreshToken)
            userDataStore.setAccessToken(tokens.accessToken)
        } catch (e: HttpException) {
            // Non-HTTP errors such as IOException are not caught here and reach the caller
            // unchanged. Each mapped code reads its extra data from the first detail's metadata,
            // and attemptsLeft and retryAfter become null when missing or not numeric.
            errorParser.parseErrorCode(e)?.let { response ->
                val metadata = response.details?.firstOrNull()?.metadata

                when (response.code) {
                    201 ->
                        throw AuthorizationFailed(
                            e.message(),
                            metadata?.attemptsLeft?.toIntOrNull(),
                            e
                        )

                    // Blocked gets the metadata owner instead of the HTTP message.
                    205 -> throw Blocked(metadata?.owner, e)

                    204 -> throw DemoExpired(e.message(), e)

                    206 -> throw NeedToSetPassword(e.message(), e)

                    207 ->
                        throw TooManyFailedAttempts(
                            metadata?.retryAfter?.toIntOrNull(),
                            e.message(),
                            e
                        )

                    else -> throw e
                }
            } ?: throw e
        }
    }

    override suspend fun getProfile(): Profile {
        // Both calls run one after the other in a single handler block with the same bearer token,
        // so a failure in either fails the whole load and nothing is saved.
        val profile = UnauthorizedRequestHandler.request(
            this::getFreshToken
        ) { token: String ->
            val bearerToken: String = token.withTokenPrefix()
            val profileInfo = accountApi.getProfile(bearerToken)
            val profileSignatureInfo = signatureApi.getMySignature(bearerToken)

            profileMapper.toProfile(profileInfo, profileSignatureInfo)
        }
        // The profile is stored before the signature image is fetched, and getUserSignatureImage
        // swallows its own errors, so a failed download never loses the stored profile.
        saveProfileToDataStore(profile)

        // A null or blank signature id skips the download; the isNullOrBlank contract lets the id
        // be passed on as non-null.
        if (!profile.signatureFileId.isNullOrBlank()) {
            getAndSaveSignatureImageToDataStore(profile.signatureFileId)
        }

        return profile
    }

    /**
     * Returns whatever the signature store holds for fileId; nothing is fetched from the network
     * here.
     */
    override suspend fun getMySignature(fileId: String) =
        userSignatureDataStore.getUserSignature(fileId)

    override suspend fun saveMySignature(fileId: String) {
        // Only sends the file id to the server; the local signature cache is not touched.
        UnauthorizedRequestHandler.request(
            this::getFreshToken,
            { token ->
                signatureApi.saveMySignature(
                    token.withTokenPrefix(),
                    SaveMySignatureRequest(fileId)
                )
            }
        )
    }

    override suspend fun saveProfileToDataStore(profile: Profile) {
        userDataStore.setProfile(profile)
    }

    override suspend fun getAndSaveSignatureImageToDataStore(imageId: String) {
        // An already stored signature is kept as it is
        if (userSignatureDataStore.getUserSignature(imageId) != null) return
        // A null download result, from any error, ends quietly with nothing stored, so the next
        // getProfile tries the download again.
        val image = getUserSignatureImage(imageId) ?: return
        userSignatureDataStore.saveUserSignature(imageId, image)
    }

    override suspend fun clearProfileDataFromDataStore() {
        // Clears every field through the proto builder inside one updateData transform, leaving an
        // empty message in the store.
        userDataStore.userProfile.updateData { it.toBuilder().clear().build() }
    }

    override fun listenProfileData(): Flow<Profile> {
        // Every datastore emission is mapped, including the empty message left by
        // clearProfileDataFromDataStore.
        return userDataStore.userProfile.data.map { profileMapper.toProfileFromProto(it) }
    }

    override fun setShouldShowLogoutDialog(value: Boolean) {
        memoryStorage.shouldShowLogoutDialog = value
    }

    override fun listenShouldShowLogoutDialog(): Flow<Boolean> = memoryStorage.listenShouldShowLogoutDialog()

    /**
     * Expression body: returns whatever the handler returns for the push call.
     */
    override suspend fun sendPushToken(pushToken: String, deviceId: String) =
        UnauthorizedRequestHandler.request(
            this::getFreshToken,
            { token ->
                pushApi.sendPushToken(
                    token.withTokenPrefix(),
                    SendPushTokenRequest(
                        pushToken,
                        deviceId
                    )
                )
            }
        )

    override suspend fun deletePushToken(pushToken: String) {
        UnauthorizedRequestHandler.request(
            this::getFreshToken,
            { token ->
                pushApi.deletePushToken(token.withTokenPrefix(), pushToken)
            }
        )
    }

    override suspend fun getPushToken(): String {
        // Suspends on the Firebase Task until the registration token is available; a failed Task
        // throws from await.
        return FirebaseMessaging.getInstance().token.await()
    }

    /**
     * Fetches the preview variant through the files API using the lowercased module and kind
     * constants, then Base64-decodes the preview string into raw bytes.
     */
    private suspend fun getUserSignatureImage(imageId: String): ByteArray? =
        try {
            UnauthorizedRequestHandler.request(
                this::getFreshToken,
                { token ->
                    filesApi.getImage(
                        moduleType = LOGBOOK_ENTITY_TYPE.lowercase(),
                        imageId = imageId,
                        previewType = LOGBOOK_IMAGE_KIND.lowercase(),
                        authToken = token.withTokenPrefix()
                    ).let { signatureInfo ->
                        Base64.decode(
                            signatureInfo.preview,
                            Base64.DEFAULT
                        )
                    }
                }
            )
        } catch (e: Throwable) {
            // Every error, including token refresh failures and Base64 decoding errors, is logged
            // and turned into null.
            logE(TAG, "Failed to get image by id: $imageId", e)
            null
        }

    /**
     * Joins the prefix and the token with one space, so "abc" becomes "Bearer abc".
     */
    private fun String.withTokenPrefix() = "$BEARER_TOKEN_PREFIX $this"

    companion object {

        /**
         * Evaluated inside the companion object, so this is the companion's class name.
         */
        private val TAG = javaClass.name

        private const val BEARER_TOKEN_PREFIX = "Bearer"

        private const val GRANT_TYPE_PASSWORD = "password"
        private const val GRANT_TYPE_REFRESH_TOKEN = "refresh_token"
        private const val CLIENT_ID = "ua.qualitycheck.android"

        /**
         * Counts all attempts including the first, not extra retries.
         */
        private const val SET_LANGUAGE_NETWORK_REQUEST_ATTEMPTS_COUNT = 3

        /**
         * Both kind constants are lowercased before use, so the API receives "logbook" and "l".
         */
        private const val LOGBOOK_ENTITY_TYPE = "LOGBOOK"
        private const val LOGBOOK_IMAGE_KIND = "L"
    }
}
