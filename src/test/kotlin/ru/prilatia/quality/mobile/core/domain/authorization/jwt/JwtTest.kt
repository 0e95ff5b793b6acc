/*
 * Checks Jwt on tokens built from a fixed header segment, an unpadded URL-safe Base64 JSON payload
 * and a placeholder signature. A token expiring in 600 seconds counts as fresh. One expiring in 10
 * seconds already counts as expired. A string that is not a token counts as expired.
 */
package ru.prilatia.quality.mobile.core.domain.authorization.jwt

import java.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JwtTest {

    private fun token(payload: String) = "e30." +
        Base64.getUrlEncoder().withoutPadding().encodeToString(payload.toByteArray()) + ".sig"

    @Test
    fun readsUserIdAndTreatsTokensCloseToExpiryAsExpired() {
        // exp is compared in seconds, so the current time in milliseconds is divided by 1000.
        val now = System.currentTimeMillis() / 1000
        val fresh = Jwt(token("""{"sub":"user-1","exp":${now + 600}}"""))
        assertEquals("user-1", fresh.userId)
        assertFalse(fresh.isExpired())
        assertTrue(Jwt(token("""{"sub":"user-1","exp":${now + 10}}""")).isExpired())
        assertTrue(Jwt("not a token").isExpired())
    }
}
