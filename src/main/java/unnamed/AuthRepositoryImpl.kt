/*
 * Signs users in against an OAuth token endpoint, keeps the refresh and access tokens in the
 * session's preferences, and turns server error codes into typed exceptions. Calls that need
 * authorization go through AuthorizedRequest.execute with getFreshToken as the token source.
 * getFreshToken reuses the stored access token until it is about to expire and otherwise calls
 * refreshTokens, which rewrites both stored tokens. Fetching the profile saves it and then caches
 * the avatar bytes in localStore, downloading them only when that store has no entry for the URL.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import com.google.firebase.messaging.FirebaseMessaging
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.tasks.await
import ru.prilatia.quality.mobile.core.data.network.data.account.PasswordRecoveryRequest
import ru.prilatia.quality.mobile.core.data.network.data.account.SetPasswordRequest
import ru.prilatia.quality.mobile.core.data.network.data.oauth.OAuthRequest

/**
 * Unified repository for authentication, token lifecycle, and account operations.
 */
class AuthRepositoryImpl(
    private val session: PhotoRepository,
    private val localStore: TokenLocalStore,
    private val tokenCache: TokenCache,
    private val dispatcher: Dispatcher,
    private val authApi: AuthApi,
    private val sessionStore: SessionStore2,
    private val profileStore: FileApi,
    private val oauthApi: OAuthApi,
    private val pushTokenSource: PushTokenClient,
    private val secureStorage: SecureStorage,
    multiTypeHolder: MultiTypeHolder,
    private val errorParser: ErrorParser,
) : AuthRepository {

    companion object {
        val TAG: String = javaClass.name
        const val ERROR_USER_NOT_FOUND = 201
        const val ERROR_ACCOUNT_DEACTIVATED = 204
        const val ERROR_INVALID_CREDENTIALS = 205
        /**
         * The code 216 is used only by setPassword, which maps it to NetworkException.
         */
        private const val ERROR_CODE = 216
        const val ERROR_RATE_LIMITED = 206
        const val ERROR_RETRY_LATER = 207
        const val ERROR_FORBIDDEN = 100
        const val ERROR_LOGIN_ERROR = 200
        const val ERROR_USER_EXIST = 217

        /**
         * Builds the Authorization header value, so "abc" becomes "Bearer abc".
         */
        fun bearer(token: String): String = "Bearer " + token
    }

    /**
     * Logs in a user with email and password.
     *
     * - Calls [OAuthApi.requestToken] with grant_type="password"
     * - Stores the refresh and access tokens
     *
     * @param email user's email address
     * @param password user's password
     * @throws ConflictException with 201 - [AuthRepositoryImpl.ERROR_USER_NOT_FOUND]
     * @throws AccountDeactivatedException with 204 - [AuthRepositoryImpl.ERROR_ACCOUNT_DEACTIVATED]
     * @throws InvalidCredentialsException with 205 and `metadata.owner` - [AuthRepositoryImpl.ERROR_INVALID_CREDENTIALS]
     * @throws RateLimitException with 206 - [AuthRepositoryImpl.ERROR_RATE_LIMITED]
     * @throws LoginException with 207 and `metadata.retryAfter` - [AuthRepositoryImpl.ERROR_RETRY_LATER]
     * @throws ApiException other possible errors
     */
    override suspend fun login(email: String, password: String) {
        try {
            val response = oauthApi.requestToken(
                OAuthRequest(grantType = "password", username = email, password = password, refreshToken = null)
            )
            with(session) {
                // fetchJwt and refreshTokens later read these keys, and refreshTokens overwrites
                // them in the same order.
                preferences.edit { it[PhotoRepository.REFRESH_TOKEN] = response.refreshToken }
                preferences.edit { it[PhotoRepository.ACCESS_TOKEN] = response.accessToken }
            }
        } catch (e: ApiException) {
            // If parsing yields null, the code is null and the when below rethrows the original
            // ApiException unchanged.
            val error = errorParser.parse(e)
            // Only the first detail's metadata is consulted; further details are ignored.
            val errMetadata = error?.details?.firstOrNull()?.metadata
            throw when (error?.code) {
                // attemptsLeft arrives as a string, so a non-numeric value becomes null rather
                // than failing.
                ERROR_USER_NOT_FOUND -> ConflictException(
                    e,
                    errMetadata?.attemptsLeft?.toIntOrNull(),
                    e.body
                )
                ERROR_ACCOUNT_DEACTIVATED -> AccountDeactivatedException(e.body, e)
                ERROR_INVALID_CREDENTIALS -> InvalidCredentialsException(
                    errMetadata?.owner, e
                )
                ERROR_RATE_LIMITED -> RateLimitException(e.body, e)
                ERROR_RETRY_LATER -> LoginException(e, errMetadata?.retryAfter?.toIntOrNull(), e.body)

                else -> e
            }
        }
    }

    override suspend fun warmUp() {
        session.settings.updateData { settings -> settings.reset() }
    }

    override suspend fun requestPasswordRecovery(email: String) {
        try {
            authApi.recoverPassword(PasswordRecoveryRequest(email))
        } catch (e: ApiException) {
            val error = errorParser.parse(e)
            // Only code 217 maps to PasswordRecoveryLimitException, with retryAfter parsed as an
            // Int or null; every other failure is rethrown as is.
            when(error?.code) {
                ERROR_USER_EXIST -> throw PasswordRecoveryLimitException(
                    e,
                    error.details?.firstOrNull()?.metadata?.retryAfter?.toIntOrNull(),
                    e.body
                )
                else -> throw e
            }
        }
    }

    override suspend fun setPassword(current: String, password: String, repeatPassword: String) {
        try {
            authApi.setPassword(SetPasswordRequest(current, password, repeatPassword))
        } catch (e: ApiException) {
            val error = errorParser.parse(e)
            val name = e.body

            when (error?.code) {
                // Codes 100 and 200 share IoWrapperException, and 216 maps to NetworkException;
                // each carries the raw response body.
                ERROR_FORBIDDEN, ERROR_LOGIN_ERROR -> throw IoWrapperException(name, e)
                ERROR_CODE -> throw NetworkException(name, e)
                else -> throw e
            }
        }
    }

    override suspend fun fetchAndCacheAvatar(url: String) {
        // A cached entry ends the call with no network request. A failed download stores nothing,
        // so the next call tries again.
        if (localStore.get(url) != null) return
        loadPayload(url)?.let { bytes -> localStore.put(url, bytes) }
    }

    override suspend fun fetchProfile(): Profile {
        val profile = AuthorizedRequest.execute(::getFreshToken) { token ->
            dispatcher.getProfile(bearer(token))
        }
        session.saveProfile(profile)
        val avatarUrl = profile.avatarUrl
        // A null or blank avatar URL skips caching, but the profile is still saved and returned.
        if (!avatarUrl.isNullOrBlank()) {
            fetchAndCacheAvatar(avatarUrl)
        }
        return profile
    }

    /**
     * Takes only the first emitted access token. A null token throws JwtException, which
     * getFreshToken treats as a failure that logs out.
     */
    override suspend fun fetchJwt(): Jwt =
        session.accessToken.map { token -> token?.let(::Jwt) }.first() ?: throw JwtException("Failed to get Jwt", null)

    /**
     * Returns a flow, so secureStorage.read runs again for each new settings value rather than
     * once.
     */
    override fun getAccessToken() = session.settings.data.map { settings -> secureStorage.read(settings) }

    /**
     * Suspends until the Firebase token task completes, and a failed task surfaces as an exception
     * from await.
     */
    override suspend fun fetchPushToken(): String = FirebaseMessaging.getInstance().token.await()

    override suspend fun updateSession(keepLogged: Boolean) {
        with(session) {
            // Tokens are always cleared, while user data is cleared only when keepLogged is true.
            clearTokens()
            if (keepLogged) clearUserData()
        }
    }

    /**
     * Any exception from the authorized download becomes null, which fetchAndCacheAvatar reads as
     * "store nothing".
     */
    override suspend fun loadPayload(url: String): ByteArray? = runCatching {
        AuthorizedRequest.execute(::getFreshToken) { token ->
            profileStore.download(bearer(token), url)
        }
    }.getOrNull()

    /**
     * An empty stored refresh token throws before any request is made, and the returned Jwt wraps
     * the new access token.
     */
    override suspend fun refreshTokens(): Jwt =
        session.refreshToken.first().ifEmpty { throw MissingRefreshTokenException("") }
            .let {
                oauthApi.requestToken(
                    OAuthRequest(grantType = "refresh_token", username = null, password = null, refreshToken = it)
                )
            }
            .also { response ->
                with(session) {
                    preferences.edit { it[PhotoRepository.REFRESH_TOKEN] = response.refreshToken }
                    preferences.edit { it[PhotoRepository.ACCESS_TOKEN] = response.accessToken }
                }
            }
            .let { Jwt(it.accessToken) }

    override suspend fun saveEmail(email: String) {
        session.preferences.edit { it[PhotoRepository.EMAIL] = email }
    }

    override suspend fun registerPushToken(pushToken: String) {
        AuthorizedRequest.execute(::getFreshToken) { token ->
            pushTokenSource.register(bearer(token), pushToken)
        }
    }

    override suspend fun saveUserId(userId: String) {
        session.preferences.edit { it[PhotoRepository.USER_ID] = userId }
    }

    override suspend fun updateUserName(firstName: String, lastName: String) {
        AuthorizedRequest.execute(::getFreshToken) { token ->
            sessionStore.update(bearer(token), firstName, lastName)
        }
    }

    /**
     * Retries at once by recursion until attempt reaches 3. Starting at 1 gives at most three
     * sends, and starting at 0 gives four. The last failure is rethrown.
     */
    override suspend fun retryWithBackoff(request: BreadcrumbRequestBody, attempt: Int) {
        try {
            AuthorizedRequest.execute(::getFreshToken) { token ->
                dispatcher.send(bearer(token), request)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            if (attempt >= 3) throw e
            retryWithBackoff(request, attempt + 1)
        }
    }

    /**
     * force = true skips the expiry check and always refreshes.
     */
    suspend fun getFreshToken(force: Boolean): Jwt {
        try {
            if (force) {
                return refreshTokens()
            }
            // With expiresAt = 1000, the stored token is kept while now ≤ 985 and refreshed from
            // 986. A missing payload or expiry counts as 0, so a refresh always follows.
            val jwt = fetchJwt()
            // Keep the current token unless it expires within 15 seconds
            if ((jwt.payload?.expiresAt ?: 0L) - 15L >= System.currentTimeMillis() / 1000L) {
                return jwt
            }
            return refreshTokens()
        } catch (e: Throwable) {
            // Only a missing network or cancellation leaves the session intact. Any other failure, including
            // JwtException when no access token is stored, logs out and then ends in the
            // TokenRefreshException below.
            if (e is NetworkUnavailableException || e is CancellationException) throw e
            (tokenCache.get() as LogoutHandler).logout(false, true)
        }
        // Reached only after the catch block logs out, because every successful path returns
        // earlier.
        throw TokenRefreshException("Failed to refresh tokens")
    }
}
