package screen.bonus

import android.app.Application
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.config.AppConfig
import app.config2.ConfigsProvider
import app.network.ServerUrl
import com.beldevia.strana_android.KoinComposeDefaults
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import telvazo.TelvaZoScreen
import testing.awaitUntil

/**
 * The bonus page (TelvaZoScreen's fragment) loads its promotion through the Koin graph (detail
 * module, promotion API over the network module's Retrofit) and shows it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BonusDetailScreenTest {
    init {
        KoinComposeDefaults.reset()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = MockWebServer()
    private var activity: ActivityController<FragmentActivity>? = null

    @After
    fun tearDown() {
        activity?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        stopKoin()
        System.clearProperty(ServerUrl.PROPERTY)
        server.shutdown()
    }

    @Test
    fun screenLoadsThePromotionByItsIdAndShowsIt() {
        server.enqueue(MockResponse().setBody("""{"id":"42","company":{"name":"Shop","logo":null,"description":"About shop"},
            "name":"Ten off","tags":[{"label":"-10%","code":"discount"}],"promo_code":"CODE10","instruction":"Show it",
            "site_link":"shop.example","date_finish":null,"description":"Terms","image_detail":null}"""))
        server.start()
        System.setProperty(ServerUrl.PROPERTY, server.url("/").toString())
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext<Application>())
            modules(
                app.di18.module, app.di10.getModule(), di.detail.detailModule,
                module { single<ConfigsProvider> { AppConfig() }; single { RootNavigator() } },
            )
        }
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup().also { activity = it }
        controller.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, TelvaZoScreen("42").createContentFragment())
            .commitNow()
        awaitUntil { compose.onAllNodes(androidx.compose.ui.test.hasText("Ten off")).fetchSemanticsNodes().isNotEmpty() }

        compose.onNodeWithText("Ten off").assertExists()
        compose.onNodeWithText("Shop").assertExists()
        compose.onNodeWithText("-10%").assertExists()
        compose.onNodeWithText("About shop").assertExists()
        val request = server.takeRequest()
        assertEquals("/client_api/v2/services/partner_bonus/promotion/detail/", request.path)
        assertEquals("""{"promotion_id":"42"}""", request.body.readUtf8())
    }
}
