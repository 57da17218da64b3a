package auth

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.api.ClientApi
import app.config.AppConfig
import app.config2.ConfigsProvider
import app.net.RegistrationRepository
import app.network.ServerUrl
import com.beldevia.data.model.domain.SendCodeResult
import com.beldevia.data.model.domain.authentication.ClientStatus
import data.user.UserRepository
import java.lang.reflect.Proxy
import java.util.Date
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Sign-in by SMS code through the ClientApi that the network module builds, against a server on
 * this machine.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthRepositorySignInTest {
    private val context: Application = ApplicationProvider.getApplicationContext()
    private val server = MockWebServer()
    private lateinit var repository: AuthRepositoryImpl

    @Before
    fun setUp() {
        server.start()
        System.setProperty(ServerUrl.PROPERTY, server.url("/").toString())
        startKoin {
            androidContext(context)
            modules(app.di18.module, module { single<ConfigsProvider> { AppConfig() } })
        }
        repository = AuthRepositoryImpl(
            context, AuthStateRepository(context), unused<RegistrationRepository>(), unused<UserRepository>(),
            getKoin().get<ClientApi>(),
        )
    }

    @After
    fun tearDown() {
        stopKoin()
        System.clearProperty(ServerUrl.PROPERTY)
        server.shutdown()
    }

    @Test
    fun verifiedCodeSignsInAndGivesTheClientStatus() {
        server.enqueue(MockResponse().setBody("""{"token":"t1","client_status":"registration_in_progress"}"""))

        val status = runBlocking { repository.verifyCode("+79001234567", "1234") }

        assertEquals(ClientStatus.REGISTRATION_IN_PROGRESS, status)
        assertEquals("t1", AuthStateRepository(context).token())
        val request = server.takeRequest()
        assertEquals("/client_api/v2/auth/login/", request.path)
        val body = request.body.readUtf8()
        assertTrue(body, body.contains("\"confirm_code\":\"1234\"") && body.contains("\"phone\":\"+79001234567\""))
    }

    @Test
    fun blockedToOfTheAnswerIsReadInSeconds() {
        server.enqueue(MockResponse().setBody("""{"blocked_to":1700000000}"""))

        val result = runBlocking { repository.sendCode("+79001234567") } as SendCodeResult.Sent

        assertEquals(Date(1_700_000_000_000L), result.blockedTo)
        assertEquals("/client_api/v2/auth/send_confirm_code/", server.takeRequest().path)
    }

    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            error("not used here: ${method.name}")
        } as T
}
