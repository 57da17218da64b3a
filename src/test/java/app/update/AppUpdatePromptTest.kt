package app.update

import android.app.Activity
import android.content.DialogInterface
import app.notification2.UiText
import android.os.Looper
import kotlinx.coroutines.MainScope
import navigation4.RootNavigator
import org.junit.Before
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import routing.ScreensRouter
import android.content.Intent
import app.banner.UpdateBannerStatus
import app.mainpage2.AppUpdateSource
import feature.payments.PaymentsScreen
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import updatebanner.UpdateBannerViewModel
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.SeedServer
import testing.awaitUntil
import java.io.File

/**
 * The update prompt MainActivity asks for on resume from the server's software info (the stand-in
 * server, the example seed with its software info replaced): a build at or below the minimum must
 * update (one button, to the store), a build below the latest may update or decline, and a
 * declined prompt is not asked again the same day; the main page's update banner.
 */
@RunWith(RobolectricTestRunner::class)
class AppUpdatePromptTest {
    companion object {
        @ClassRule @JvmField val server = SeedServer(copy = true)
        private val seed get() = server.dir
    }

    @After
    fun tearDown() = stopKoin()

    /** This build is 17600 (app/config/AppConfig); the stand-in reads its seed at each request. */
    private fun startWithSoftwareInfo(minBuild: Int, latestBuild: Int): SeedServer {
        File(seed, "rest/POST/client_api/v2/app/software_info.json").writeText(
            """{"min_build_number": $minBuild, "latest_build_number": $latestBuild, "store_url": "market://details?id=com.example.app"}"""
        )
        return server
    }

    /** A dialog as the root navigator is asked to show it. */
    private class Prompt(val hasDecline: Boolean, val accept: () -> Unit, val decline: () -> Unit)

    private val prompts = mutableListOf<Prompt>()

    /** The root navigator records the dialogs asked of it (MainActivity's dialog navigator would show them). */
    @Before
    fun recordDialogs() {
        loadKoinModules(module {
            single<RootNavigator> {
                object : RootNavigator() {
                    override fun showAlertDialog(
                        title: UiText?, message: UiText?, positiveText: UiText?, negativeText: UiText?, neutralText: UiText?,
                        positiveAction: ((DialogInterface, Int) -> Unit)?, negativeAction: ((DialogInterface, Int) -> Unit)?,
                        neutralAction: ((DialogInterface, Int) -> Unit)?, onDismiss: ((DialogInterface) -> Unit)?,
                        onCancel: ((DialogInterface) -> Unit)?, handleAuthError: Boolean,
                    ) {
                        val dialog = Proxy.newProxyInstance(DialogInterface::class.java.classLoader, arrayOf(DialogInterface::class.java)) { _, _, _ -> null } as DialogInterface
                        prompts += Prompt(negativeAction != null, { positiveAction!!(dialog, DialogInterface.BUTTON_POSITIVE) },
                            { negativeAction!!(dialog, DialogInterface.BUTTON_NEGATIVE) })
                    }
                }
            }
        })
    }

    private fun softwareInfoAsked() = server.requests.count { it.path.contains("software_info") }

    /**
     * The check MainActivity runs on each resume, made by the root router as MainActivity gets it:
     * the forced prompt, which keeps coming back, then the optional one, which once declined is not
     * asked again that day.
     */
    @Test
    fun theUpdatePromptFollowsTheServersBuildNumbers() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val checker = GlobalContext.get().get<ScreensRouter>().createChatDelegate(activity, MainScope())

        startWithSoftwareInfo(minBuild = 17700, latestBuild = 17800)
        checker.checkUpdate()
        awaitUntil { prompts.size == 1 }
        assertFalse(prompts[0].hasDecline)
        prompts[0].accept()
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=com.example.app", store.dataString)

        startWithSoftwareInfo(minBuild = 17000, latestBuild = 17800)
        checker.checkUpdate()
        awaitUntil { prompts.size == 2 }
        assertTrue(prompts[1].hasDecline)
        prompts[1].decline()
        val asked = softwareInfoAsked()
        checker.checkUpdate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(asked, softwareInfoAsked())
        assertEquals(2, prompts.size)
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
