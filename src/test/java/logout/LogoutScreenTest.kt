package logout

import app.auth3.AuthApi
import auth.AuthStateRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testing.awaitUntil

/**
 * The logout screen's confirm button (LogoutViewModel from App's Koin graph): the session token
 * and the PIN are gone afterwards.
 */
@RunWith(RobolectricTestRunner::class)
class LogoutScreenTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun confirmingLogsTheUserOut() {
        val koin = GlobalContext.get()
        val token = koin.get<AuthStateRepository>()
        val security = koin.get<AuthApi>()
        token.saveToken("session-1")
        runBlocking { security.signIn("1234") }
        assertTrue(runBlocking { security.userState().first() })

        val job = koin.get<LogoutViewModel>().logout()
        awaitUntil { job.isCompleted }

        assertNull(token.token())
        assertFalse(runBlocking { security.userState().first() })
    }
}
