package app.network

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.api.ClientApi
import app.config.AppConfig
import app.config2.ConfigsProvider
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
 * One call of ClientApi through the Retrofit and OkHttp client that the network module builds,
 * against a server on this machine named by the base URL setting.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ClientApiNetworkTest {
    private val context: Application = ApplicationProvider.getApplicationContext()
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        System.setProperty(ServerUrl.PROPERTY, server.url("/").toString())
        startKoin {
            androidContext(context)
            modules(app.di18.module, module { single<ConfigsProvider> { AppConfig() } })
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        System.clearProperty(ServerUrl.PROPERTY)
        server.shutdown()
    }

    @Test
    fun callCarriesAppIdAndTokenAndParsesBody() {
        context.getSharedPreferences("auth_state", Context.MODE_PRIVATE).edit()
            .putString("token", "abc").commit()
        server.enqueue(
            MockResponse().setBody(
                """{"is_calling_enabled":true,"not_disturb_time_start_ts":1700000000,"not_disturb_time_end_ts":null}"""
            )
        )

        val setting = runBlocking { getKoin().get<ClientApi>().getBelviNixSetting("p1") }

        assertEquals(true, setting.isCalledEnabled)
        assertEquals(1_700_000_000L, setting.timeStart)
        assertNull(setting.timeEnd)
        val request = server.takeRequest()
        assertEquals("/client_api/v1/notification_center/get_intercom_notification_setting/p1/", request.path)
        assertEquals(AppConfig().applicationId, request.getHeader("app-id"))
        assertEquals("Token abc", request.getHeader("Authorization"))
    }
}
