package app.logout

import android.os.Looper
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.auth3.AuthApi
import auth.AuthStateRepository
import com.beldevia.strana.feature.screens.main_container.MainActivity
import com.beldevia.strana_android.KoinComposeDefaults
import com.beldevia.strana_android.ManifestProviders
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import navigation4.RootNavigator
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import retrofit2.Response

/**
 * The server's "session ended" answer (401) reaching the main container logs the user out: the
 * logout work (LogoutScheduler, LogoutWorker) clears the session token and the PIN.
 */
@RunWith(RobolectricTestRunner::class)
class SessionEndedLogoutTest {
    init {
        KoinComposeDefaults.reset()
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun sessionEndedAnswerLogsTheUserOut() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        ManifestProviders.install(app)
        val koin = GlobalContext.get()
        val token = koin.get<AuthStateRepository>()
        val security = koin.get<AuthApi>()
        ActivityScenario.launch<MainActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!).use {
            shadowOf(Looper.getMainLooper()).idle()
            // Signed in, with a PIN, while the app runs.
            token.saveToken("session-1")
            runBlocking { security.signIn("1234") }
            val sessionEnded = HttpException(Response.error<Any>(401, "{}".toResponseBody()))
            koin.get<RootNavigator>().postError(sessionEnded)

            testing.awaitUntil(20, { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }, "the session's logout") {
                token.token() == null
            }
        }
        assertFalse("token cleared", token.token() != null)
        assertFalse("PIN cleared", runBlocking { security.userState().first() })
    }
}
