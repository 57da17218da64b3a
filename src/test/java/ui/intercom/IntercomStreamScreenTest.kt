package ui.intercom

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performSemanticsAction
import androidx.fragment.app.commitNow
import app.config.AppConfig
import app.config2.ConfigsProvider
import app.network.ServerUrl
import com.beldevia.data.model.domain.lorratec.IntercomOpenState
import com.beldevia.data.model.domain.lorratec.IntercomV2
import com.beldevia.strana_android.KoinComposeDefaults
import com.beldevia.strana_android.R
import intercom.di.apiModule
import intercom.di.intercomModule
import java.util.concurrent.TimeUnit
import navigation4.RootNavigator
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.awaitUntil
import videostream.FeatureController

/**
 * The intercom screen as IntercomFragmentProvider opens it: its door button calls the intercom's
 * open endpoint on the server and the button then counts down "opened"; a failing server answer
 * counts down the error instead.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IntercomStreamScreenTest {

    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.Theme_Default)
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { id = CONTAINER })
        }
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = MockWebServer()

    @After
    fun tearDown() {
        stopKoin()
        System.clearProperty(ServerUrl.PROPERTY)
        server.shutdown()
    }

    private fun pressOpen(answer: MockResponse) {
        server.start()
        server.enqueue(answer)
        System.setProperty(ServerUrl.PROPERTY, server.url("/").toString())
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(app.di18.module, apiModule, intercomModule, module {
                single<ConfigsProvider> { AppConfig() }
                single { RootNavigator() }
                single<FeatureController> { object : FeatureController { override fun isEnabled() = false } }
            })
        }
        KoinComposeDefaults.reset()
        val intercom = IntercomV2("42", "Gate", "Entrance 1", null, "https://stream.test/42", true, false, IntercomOpenState.Closed, null)
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        activity.supportFragmentManager.commitNow {
            replace(CONTAINER, IntercomFragmentProvider(intercom).createContentFragment())
        }
        shadowOf(Looper.getMainLooper()).idle()
        val closed = activity.getString(stream.R.string.closed)
        compose.onAllNodesWithText(closed).onLast().performSemanticsAction(SemanticsActions.OnClick)
        val request = server.takeRequest(30, TimeUnit.SECONDS)!!
        assertEquals("GET /client_api/v2/intercom/42/open/ HTTP/1.1", request.requestLine)
    }

    @Test
    fun `the door button opens the intercom over the server`() {
        pressOpen(MockResponse().setBody("{}"))
        val opened = RuntimeEnvironment.getApplication().getString(stream.R.string.opened, 5)
        awaitUntil { compose.onAllNodesWithText(opened).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun `a failing open shows the error countdown`() {
        pressOpen(MockResponse().setResponseCode(500))
        val error = RuntimeEnvironment.getApplication().getString(stream.R.string.errorWithTimer, 5)
        awaitUntil { compose.onAllNodesWithText(error).fetchSemanticsNodes().isNotEmpty() }
    }

    private companion object {
        const val CONTAINER = 0x7f0a1001
    }
}
