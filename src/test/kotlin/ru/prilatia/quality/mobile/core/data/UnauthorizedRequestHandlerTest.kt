/*
 * Checks UnauthorizedRequestHandler.request: the block first runs with the token from
 * getJwt(false), and only an HttpException with code 401 makes it ask getJwt(true) and run the
 * block once more. Any other error is rethrown as the very same instance.
 */
package ru.prilatia.quality.mobile.core.data

import kotlinx.coroutines.test.runTest
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.fail
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response
import ru.prilatia.quality.mobile.core.domain.authorization.jwt.Jwt

class UnauthorizedRequestHandlerTest {

    /**
     * Builds a Retrofit HttpException that carries only a status code and an empty body.
     */
    private fun httpError(code: Int) = HttpException(Response.error<Any>(code, "".toResponseBody()))

    @Test
    fun retriesOnceWithAFreshTokenOn401Only() = runTest {
        val asked = mutableListOf<Boolean>()
        // Records each freshness flag it is called with and answers "old" for false and "new" for
        // true, so the lists below show the order of calls.
        val getJwt: suspend (Boolean) -> Jwt = { fresh -> asked += fresh; Jwt(if (fresh) "new" else "old") }

        val used = mutableListOf<String>()
        val result = UnauthorizedRequestHandler.request(getJwt) { token ->
            used += token
            if (token == "old") throw httpError(401) else "ok"
        }
        assertEquals("ok", result)
        assertEquals(listOf("old", "new"), used)
        assertEquals(listOf(false, true), asked)

        // Other errors reach the caller without a refresh.
        asked.clear()
        val forbidden = httpError(403)
        try {
            UnauthorizedRequestHandler.request(getJwt) { throw forbidden }
            fail()
        } catch (e: HttpException) {
            assertSame(forbidden, e)
        }
        // Only the initial getJwt(false) happened: the 403 did not lead to a second token request.
        assertEquals(listOf(false), asked)
    }
}
