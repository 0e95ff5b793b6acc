package ru.prilatia.quality.mobile.core.domain.authorization.jwt

import android.util.Base64
import org.json.JSONObject

/**
 * An access token as the server issues it. The payload (the middle, base64url-encoded part) holds
 * the user id in "sub" and the expiry in epoch seconds in "exp".
 */
class Jwt(val token: String) {
    private val payload: JSONObject? = runCatching {
        JSONObject(String(Base64.decode(token.split('.')[1], Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)))
    }.getOrNull()

    val userId: String
        get() = payload?.optString("sub").takeUnless { it.isNullOrEmpty() }
            ?: throw IllegalStateException("The token holds no user id")

    /**
     * A token that expires within 15 seconds counts as expired; one without an expiry always does.
     */
    fun isExpired(): Boolean = (payload?.optLong("exp") ?: 0L) - 15L < System.currentTimeMillis() / 1000L
}
