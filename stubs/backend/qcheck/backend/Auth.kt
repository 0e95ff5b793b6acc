// Stand-in for the app's backend (no server can be had): OAuth password and refresh-token grants
// issuing HS256 JWTs ({"sub": user id, "exp": epoch seconds}), bearer checks, password recovery and
// setting a new password. Error codes are those UserRepositoryImpl maps.
package qcheck.backend

import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

internal class Auth(private val s: BackendState) {
    private val random = SecureRandom()
    private val b64 = Base64.getUrlEncoder().withoutPadding()

    private fun hmac(data: String): ByteArray =
        Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(s.jwtSecret.toByteArray(), "HmacSHA256")) }
            .doFinal(data.toByteArray())

    fun issueAccessToken(user: User): String {
        val now = s.now().epochSecond
        val header = b64.encodeToString("""{"alg":"HS256","typ":"JWT"}""".toByteArray())
        val payload = b64.encodeToString(
            gson.toJson(obj("sub" to user.id, "org" to s.organization.id, "iat" to now, "exp" to now + s.accessTokenTtl.seconds)).toByteArray()
        )
        val signingInput = "$header.$payload"
        return "$signingInput.${b64.encodeToString(hmac(signingInput))}"
    }

    /** The user id of a valid, unexpired token signed by this server; null otherwise. */
    fun verify(token: String): String? {
        val parts = token.split('.')
        if (parts.size != 3) return null
        val expected = b64.encodeToString(hmac("${parts[0]}.${parts[1]}"))
        if (!MessageDigest.isEqual(expected.toByteArray(), parts[2].toByteArray())) return null
        val payload = runCatching { parseJson(String(Base64.getUrlDecoder().decode(parts[1]))).asJsonObject }.getOrNull() ?: return null
        val exp = payload.num("exp")?.toLong() ?: return null
        if (exp <= s.now().epochSecond) return null
        return payload.str("sub")
    }

    /** Sets call.userId from "Authorization: Bearer <jwt>", or fails with 401. */
    fun authenticate(call: Call) {
        val header = call.header("Authorization") ?: throw ApiError(401, 16, "authorization header is missing")
        val token = header.removePrefix("Bearer").trim()
        val userId = verify(token) ?: throw ApiError(401, 16, "access token is invalid or expired")
        val user = s.users[userId] ?: throw ApiError(401, 16, "unknown user")
        if (user.status == "blocked") throw ApiError(401, 16, "user is blocked")
        call.userId = userId
    }

    private fun tokens(user: User): Map<String, Any> {
        val refresh = ByteArray(32).also(random::nextBytes).let(b64::encodeToString)
        s.refreshTokens[refresh] = RefreshToken(refresh, user.id, s.now().plus(s.refreshTokenTtl))
        return mapOf(
            "access_token" to issueAccessToken(user),
            "expires_in" to s.accessTokenTtl.seconds,
            "refresh_token" to refresh,
            "token_type" to "Bearer",
        )
    }

    fun findUser(login: String?): User? {
        val l = login?.trim()?.lowercase() ?: return null
        return s.users.values.firstOrNull { it.username.lowercase() == l || it.phone?.filter(Char::isDigit)?.takeIf { p -> p.isNotEmpty() } == l.filter(Char::isDigit) }
    }

    fun token(call: Call) {
        val body = call.json()
        val clientId = body.str("client_id")
        if (s.clientIds.isNotEmpty() && clientId !in s.clientIds) throw ApiError(400, 3, "unknown client_id")
        when (body.str("grant_type")) {
            "password" -> call.ok(toJson(passwordGrant(body.str("username"), body.str("password"))))
            "refresh_token" -> {
                val old = s.refreshTokens.remove(body.str("refresh_token") ?: "")
                val user = s.users[old?.userId]
                if (old == null || user == null || old.expiresAt <= s.now() || user.status == "blocked") {
                    throw ApiError(401, 16, "refresh token is invalid or expired")
                }
                call.ok(toJson(tokens(user)))
            }
            else -> throw ApiError(400, 3, "unsupported grant_type")
        }
    }

    private fun passwordGrant(login: String?, password: String?): Map<String, Any> {
        val user = findUser(login)
        val now = s.now()
        if (user != null) {
            user.lockedUntil?.let { until ->
                if (until > now) throw ApiError(400, 207, "too many failed attempts", mapOf("retry_after" to (until.epochSecond - now.epochSecond).toString()))
                user.lockedUntil = null
                user.failedLogins = 0
            }
            if (user.tmpPassword != null && password == user.tmpPassword) throw ApiError(400, 206, "a new password must be set")
            if (password != null && password == user.password) {
                when (user.status) {
                    "blocked" -> throw ApiError(403, 205, "user is blocked", mapOf("owner" to s.organization.name))
                    "demo_expired" -> throw ApiError(403, 204, "demo period has expired")
                }
                user.failedLogins = 0
                return tokens(user)
            }
            user.failedLogins++
            if (user.failedLogins >= s.maxFailedLogins) {
                user.lockedUntil = now.plus(s.loginLock)
                throw ApiError(400, 207, "too many failed attempts", mapOf("retry_after" to s.loginLock.seconds.toString()))
            }
            throw ApiError(400, 201, "wrong login or password", mapOf("attempts_left" to (s.maxFailedLogins - user.failedLogins).toString()))
        }
        throw ApiError(400, 201, "wrong login or password")
    }

    /** Issues a temporary six-digit PIN and "mails" it (kept in the outbox); at most once per recovery interval. */
    fun recoverPassword(call: Call) {
        val body = call.json()
        val login = body.str("username") ?: body.str("email") ?: body.str("login") ?: throw badRequest("username is required")
        val user = findUser(login)
        if (user != null) {
            val now = s.now()
            user.lastRecoveryAt?.let { last ->
                val next = last.plus(s.recoveryInterval)
                if (next > now) throw ApiError(400, 217, "recovery was requested too often", mapOf("retry_after" to (next.epochSecond - now.epochSecond).toString()))
            }
            user.lastRecoveryAt = now
            val tmp = (1..6).map { "0123456789"[random.nextInt(10)] }.joinToString("")
            user.tmpPassword = tmp
            s.outbox += Mail(user.username, "Password recovery", "Your temporary password: $tmp", now)
        }
        call.ok()
    }

    /** Sets a new six-digit PIN (the app's PIN rule), proven by the temporary (or the current) password. */
    fun setPassword(call: Call) {
        val body = call.json()
        val user = findUser(body.str("username")) ?: throw ApiError(400, 100, "password could not be set")
        val proof = body.str("current_password") ?: body.str("tmp_password")
        if (proof == null || (proof != user.tmpPassword && proof != user.password)) throw ApiError(400, 200, "password could not be set")
        val newPassword = body.str("new_password") ?: ""
        if (newPassword.length != 6 || newPassword == proof || !newPassword.all(Char::isDigit)) {
            throw ApiError(400, 216, "the new password is not acceptable")
        }
        user.password = newPassword
        user.tmpPassword = null
        user.failedLogins = 0
        user.lockedUntil = null
        call.ok()
    }
}
