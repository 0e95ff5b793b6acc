/*
 * Wraps each request in TokenRetry.withFreshToken, passing the token service's getFreshToken and a
 * block built from this instance. refreshWithToken and fetchTokenId first take the first value
 * emitted by the environment's profile load and pass its organization time zone into the block;
 * fetchTokenVersion does not.
 */
package unnamed

import kotlinx.coroutines.flow.first

class TokenRefresher(
    private val tokenService: AuthRepository,
    private val config: AppConfig,
    private val logger: TaskMapper?,
    private val environment: PhotoRepository,
) {

    suspend fun refreshWithToken(stage: Stage, attempt: Int?, text: String): Any? {
        val ciphertextList = environment.userProfiles.load().first()
        // Throws ClassCastException if the loaded value is not a UserProfile2.
        val companion = (ciphertextList as UserProfile2).getOrganizationTimeZone()
        return TokenRetry.withFreshToken(
            tokenService::getFreshToken,
            AutofillDataPoster(this, stage, attempt, text, companion, null),
        )
    }

    suspend fun fetchTokenVersion(stage: Stage): Int {
        val id = TokenRetry.withFreshToken(
            tokenService::getFreshToken,
            SessionRefreshRetryLambda(this, stage, null, 6),
        )
        // Throws if the result is not a Number; fractional values are truncated by toInt.
        return (id as Number).toInt()
    }

    suspend fun fetchTokenId(): Any? {
        val ciphertextList = environment.userProfiles.load().first()
        val timeZone = (ciphertextList as UserProfile2).getOrganizationTimeZone()
        return TokenRetry.withFreshToken(
            tokenService::getFreshToken,
            AutofillDataPoster2(this, timeZone, null),
        )
    }

    companion object {
        init {
            // Touches PhotoRepository's companion so it is initialised together with this class
            PhotoRepository.Companion
        }
    }
}
