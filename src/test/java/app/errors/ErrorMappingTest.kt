package app.errors

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import com.beldevia.datacore.errorhandling.ApiException
import com.beldevia.datacore.errorhandling.AuthorizationRequiredException
import com.beldevia.datacore.errorhandling.InvalidPhoneFormatException
import com.beldevia.datacore.errorhandling.NoInternetException
import com.beldevia.datacore.errorhandling.PremiseNotFoundException
import com.beldevia.datacore.errorhandling.UnknownApiException
import com.beldevia.datacore.errorhandling.UnknownException
import com.beldevia.strana_android.R
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Response
import java.net.UnknownHostException

/** How a failure maps to the app's error and the text the error dialog shows for it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ErrorMappingTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun http(code: Int, body: String = ""): HttpException =
        HttpException(Response.error<Any>(code, body.toResponseBody()))

    private fun errorBody(detail: String, code: String) =
        """{"errors":[{"detail":"$detail","code":"$code"}],"extra":{"blocked_to":1700000000}}"""

    private fun ApiException.text() = messageContainer.resolve(context)

    @Test
    fun httpErrorsMapByStatusThenTextCode() {
        val unauthorized = http(401, errorBody("x", "invalid_phone_format")).toApiException()
        assertTrue(unauthorized is AuthorizationRequiredException)
        assertEquals(context.getString(R.string.error_authorization_required), unauthorized.text())

        val phone = http(400, errorBody("Bad phone", "invalid_phone_format")).toApiException()
        assertTrue(phone is InvalidPhoneFormatException)
        assertEquals(context.getString(R.string.error_invalid_phone_format), phone.text())
        assertEquals(1_700_000_000_000L, phone.reasonInfo?.blockedTo?.time)

        // premise_not_found counts only with a 404
        assertTrue(http(404, errorBody("gone", "premise_not_found")).toApiException() is PremiseNotFoundException)
        assertTrue(http(400, errorBody("gone", "premise_not_found")).toApiException() is UnknownApiException)
    }

    @Test
    fun unknownApiErrorShowsServerTextOrDefault() {
        val withDetail = http(500, errorBody("Server says no", "whatever")).toApiException()
        assertEquals("Server says no", withDetail.text())
        assertEquals(500, withDetail.reasonInfo?.code)

        val unreadable = http(500, "not json").toApiException()
        assertTrue(unreadable is UnknownApiException)
        // without a parsed detail the HttpException's own message is shown
        assertEquals("HTTP 500 Response.error()", unreadable.text())
    }

    @Test
    fun otherFailures() {
        val offline = UnknownHostException("host").toApiException()
        assertTrue(offline is NoInternetException)
        assertEquals(context.getString(R.string.error_no_internet), offline.text())
        assertEquals(context.getString(R.string.default_title), offline.titleContainer.resolve(context))

        assertSame(offline, offline.toApiException())

        val other = IllegalStateException("boom").toApiException()
        assertTrue(other is UnknownException)
        assertEquals(context.getString(R.string.error_unknown), other.text())
    }
}
