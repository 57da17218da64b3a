package drawables

import android.app.Application
import app.config.AppConfig
import app.config2.ConfigsProvider
import app.network.ServerUrl
import com.beldevia.data.model.domain.lorratec.IntercomOpenState
import com.beldevia.data.model.domain.lorratec.IntercomV2
import videostream.FeatureController
import intercom.di.apiModule
import intercom.di.intercomModule
import java.util.concurrent.TimeUnit
import navigation4.RootNavigator
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.awaitUntil

/**
 * The intercom screen's door button: the view model asks its repository, which calls the open
 * endpoint of the intercom through the app's client, and the intercom shows as opened.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IntercomViewModelTest {
    private val server = MockWebServer()

    @After
    fun tearDown() {
        stopKoin()
        System.clearProperty(ServerUrl.PROPERTY)
        server.shutdown()
    }

    @Test
    fun `opening the door calls the intercom's open endpoint`() {
        server.start()
        server.enqueue(MockResponse().setBody("{}"))
        System.setProperty(ServerUrl.PROPERTY, server.url("/").toString())
        val koin = startKoin {
            androidContext(org.robolectric.RuntimeEnvironment.getApplication())
            modules(app.di18.module, apiModule, intercomModule, module {
                single<ConfigsProvider> { AppConfig() }
                single { RootNavigator() }
                single<FeatureController> { object : FeatureController { override fun isEnabled() = true } }
            })
        }.koin
        val intercom = IntercomV2("42", "Gate", null, null, "rtsp://s", true, false, IntercomOpenState.Closed, null)
        val viewModel = koin.get<IntercomViewModel> { parametersOf(intercom) }

        viewModel.openIntercom("42")
        val request = server.takeRequest(30, TimeUnit.SECONDS)!!
        assertEquals("GET /client_api/v2/intercom/42/open/ HTTP/1.1", request.requestLine)
        awaitUntil { viewModel.state.value.data.openState is IntercomOpenState.Opened }
        assertEquals(IntercomOpenState.Opened(5), viewModel.state.value.data.openState)
    }
}
