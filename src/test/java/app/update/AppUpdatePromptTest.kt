package app.update

import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import app.banner.UpdateBannerStatus
import app.mainpage2.AppUpdateSource
import feature.payments.PaymentsScreen
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import updatebanner.UpdateBannerViewModel
import androidx.lifecycle.Lifecycle
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.beldevia.strana.feature.screens.main_container.MainActivity
import com.beldevia.strana_android.ManifestProviders
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer
import testing.awaitUntil
import java.io.File

/**
 * The update prompt MainActivity shows on resume from the server's software info (the stand-in
 * server, the example seed with its software info replaced): a build at or below the minimum must
 * update (one button, to the store), a build below the latest may update or decline, and a
 * declined prompt is not asked again the same day; the main page's update banner.
 */
@RunWith(RobolectricTestRunner::class)
class AppUpdatePromptTest {
    companion object {
        private lateinit var server: StubServer
        private lateinit var seed: File

        @BeforeClass
        @JvmStatic
        fun startServer() {
            seed = kotlin.io.path.createTempDirectory("seed").toFile()
            File("stubs/seed/example").copyRecursively(seed, overwrite = true)
            server = StubServer(seed)
            System.setProperty("strana.server.url", server.start().toString())
            System.setProperty("app.graphql.url", server.graphqlUrl().toString())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.shutdown()
            seed.deleteRecursively()
        }
    }

    @After
    fun tearDown() = stopKoin()

    /** This build is 17600 (app/config/AppConfig); the stand-in reads its seed at each request. */
    private fun startWithSoftwareInfo(minBuild: Int, latestBuild: Int): StubServer {
        File(seed, "rest/POST/client_api/v2/app/software_info.json").writeText(
            """{"min_build_number": $minBuild, "latest_build_number": $latestBuild, "store_url": "market://details?id=com.example.app"}"""
        )
        return server
    }

    private fun <T> launch(block: (ActivityScenario<MainActivity>) -> T): T {
        val app = ApplicationProvider.getApplicationContext<Application>()
        ManifestProviders.install(app)
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return ActivityScenario.launch<MainActivity>(intent).use(block)
    }

    private fun awaitDialog(): AlertDialog {
        awaitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    private fun resume(scenario: ActivityScenario<MainActivity>) {
        scenario.moveToState(Lifecycle.State.STARTED)
        scenario.moveToState(Lifecycle.State.RESUMED)
    }

    private fun softwareInfoAsked() = server.requests.count { it.path.contains("software_info") }

    /**
     * One launch (App's graph holds one activity's Compose scope): the forced prompt, which keeps
     * coming back, then the optional one, which once declined is not asked again that day.
     */
    @Test
    fun theUpdatePromptFollowsTheServersBuildNumbers() {
        startWithSoftwareInfo(minBuild = 17700, latestBuild = 17800)
        launch { scenario ->
            val forced = awaitDialog()
            assertFalse(forced.getButton(DialogInterface.BUTTON_NEGATIVE)?.isShown == true)
            forced.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            var store: Intent? = null
            awaitUntil { scenario.onActivity { store = shadowOf(it).nextStartedActivity }; store != null }
            assertEquals(Intent.ACTION_VIEW, store!!.action)
            assertEquals("market://details?id=com.example.app", store!!.dataString)

            startWithSoftwareInfo(minBuild = 17000, latestBuild = 17800)
            resume(scenario)
            val optional = awaitDialog()
            assertTrue(optional !== forced)
            assertTrue(optional.getButton(DialogInterface.BUTTON_NEGATIVE).isShown)
            optional.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
            awaitUntil { !optional.isShowing }
            val asked = softwareInfoAsked()
            resume(scenario)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(asked, softwareInfoAsked())
        }
    }

    /**
     * The main page's update banner from the same software info, its view model on App's graph (its
     * router, which it does not call, waits on the main page's router): a newer build shows the
     * store link; closing it hides it and stops offering it.
     */
    @Test
    fun theUpdateBannerOffersTheStoreLinkUntilClosed() {
        startWithSoftwareInfo(minBuild = 17000, latestBuild = 17800)
        val source = GlobalContext.get().get<AppUpdateSource>()
        val unusedRouter = Proxy.newProxyInstance(PaymentsScreen::class.java.classLoader, arrayOf(PaymentsScreen::class.java)) { _, m, _ -> error(m.name) } as PaymentsScreen
        val banner = UpdateBannerViewModel(source, unusedRouter)
        awaitUntil { banner.state.value.status != UpdateBannerStatus.LOADING }
        assertEquals(UpdateBannerStatus.ENABLED, banner.state.value.status)
        assertEquals("market://details?id=com.example.app", banner.state.value.url)
        banner.closeBanner()
        assertEquals(UpdateBannerStatus.CLOSED, banner.state.value.status)
        assertEquals("", runBlocking { source.fetchStoreUrl() })

        // The build already the latest: nothing to offer.
        source.resume()
        startWithSoftwareInfo(minBuild = 17000, latestBuild = 17600)
        val current = UpdateBannerViewModel(source, unusedRouter)
        awaitUntil { current.state.value.status != UpdateBannerStatus.LOADING }
        assertEquals(UpdateBannerStatus.CLOSED, current.state.value.status)
    }
}
