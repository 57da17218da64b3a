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
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import docs.ui.screens.ScreenController
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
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
        // The profile tab's ScreenController (app/navigation5/MainNavigator.kt, bound in
        // app/di16/DependencyModule.kt) is not in the build yet: a stand-in that records its calls.
        val calls = mutableListOf<String>()
        val controller = Proxy.newProxyInstance(ScreenController::class.java.classLoader, arrayOf(ScreenController::class.java)) { proxy, method, args ->
            when (method.name) {
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args[0]
                "toString" -> "ScreenController stand-in"
                else -> null.also { calls += method.name }
            }
        } as ScreenController
        loadKoinModules(module { single { controller } })
        val token = koin.get<AuthStateRepository>()
        val security = koin.get<AuthApi>()
        token.saveToken("session-1")
        runBlocking { security.signIn("1234") }
        assertTrue(runBlocking { security.userState().first() })

        val job = koin.get<LogoutViewModel>().logout()
        awaitUntil { job.isCompleted }

        assertEquals(listOf("awaitReady", "close"), calls)
        assertNull(token.token())
        assertFalse(runBlocking { security.userState().first() })
    }
}
