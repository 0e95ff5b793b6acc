/*
 * Checks that ErrorParser reads a 400 response body into an error with its numeric code and detail
 * metadata, and returns null when the body is not JSON.
 */
package ru.prilatia.quality.mobile.core.data.network

import com.google.gson.Gson
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class ErrorParserTest {

    private fun httpError(body: String) = HttpException(Response.error<Any>(400, body.toResponseBody()))

    @Test
    fun readsTheServerErrorCodeAndDetailsOrNullForAnUnreadableBody() {
        val parser = ErrorParser(Gson())
        val error = parser.parseErrorCode(
            httpError("""{"code":9,"message":"limit","details":[{"metadata":{"@type":"t","attempts_left":"2"}}]}""")
        )!!
        assertEquals(9, error.code)
        // The attempts_left value stays the string "2".
        assertEquals("2", error.details.single().metadata.attemptsLeft)
        // An HTML body, such as a gateway might send, gives null rather than an exception.
        assertNull(parser.parseErrorCode(httpError("<html>bad gateway</html>")))
    }
}
