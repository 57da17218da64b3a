package app.mainpage

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.account.repository.AccountRepository
import app.mainpage.keys.KeysSectionUiV2
import app.construction.BuildType
import app.mainpage.keys.KeysBannerViewModel
import com.beldevia.data.model.domain.services_common.ServiceType
import debug.features.ConfigsProvider
import feature.payments.PaymentsScreen
import java.io.File
import java.lang.reflect.Proxy
import keysection.KeysState
import kotlinx.coroutines.runBlocking
import mainpage.MainPageFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.LocalKoinScope
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.scope.Scope
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import ui.theme2.AppTheme
import testing.SeedServer
import testing.awaitUntil
import testing.awaitValue

/**
 * The main page's keys section (app/mainpage/keys, bound in MainPageSectionsModule) from App's Koin graph
 * against the stand-in server, over a copy of the example seed so a test can take answers away. The
 * page's router is recorded.
 */
@RunWith(RobolectricTestRunner::class)
class KeysSectionTest {
    companion object {
        @ClassRule @JvmField val server = SeedServer(copy = true)
        private val seed get() = server.dir

        private const val PREMISE = "5d0c6f2e-0000-4000-8000-000000000101"
    }

    @get:Rule
    val compose = createEmptyComposeRule()
    private var controller: ActivityController<ComponentActivity>? = null

    private val routed = mutableListOf<String>()
    private lateinit var page: Scope

    private fun openPage(mainRedesign: Boolean = true) = runBlocking {
        val koin = GlobalContext.get()
        val premises = koin.get<AccountRepository>()
        premises.updateProperty(premises.syncSettings().first().copy(isSelected = true))
        val router = Proxy.newProxyInstance(PaymentsScreen::class.java.classLoader, arrayOf(PaymentsScreen::class.java)) { _, method, args ->
            synchronized(routed) {
                routed += method.name + args.orEmpty().filterNot { it is kotlin.coroutines.Continuation<*> }.joinToString(prefix = "(", postfix = ")")
            }
            if (method.returnType == java.lang.Boolean.TYPE) false else Unit
        } as PaymentsScreen
        loadKoinModules(module {
            single { router }
            single<ConfigsProvider> { object : ConfigsProvider { override fun isEnabled(tag: String) = mainRedesign && tag == "uk_redesign_main_v2" } }
        })
        page = koin.createScope<MainPageFragment>("page")
    }

    private val notFound = mutableListOf<File>()

    private fun answerNotFound(path: String) = File(seed, "rest/$path.status").also { notFound += it }.writeText("404")

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        com.beldevia.strana_android.KoinComposeDefaults.reset()
        notFound.forEach { it.delete() }
        stopKoin()
    }

    @Test
    fun keysSectionShowsTheKeyTicketOnThePageAndOpensIt() {
        openPage()
        controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller!!.get().setContent {
            AppTheme { CompositionLocalProvider(LocalKoinScope provides page) { KeysSectionUiV2() } }
        }
        // The ticket's reminder banner (its button is the keys_remember_price text).
        awaitUntil(what = "key ticket banner") { compose.onAllNodesWithText("View booking").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Key handover").assertExists()

        compose.onNodeWithText("View booking").performClick()
        awaitUntil(what = "ticket opened") { routed.isNotEmpty() }
        assertEquals(listOf("selectAccount(ki-4101)"), routed)
    }

    @Test
    fun keysSectionHoldsTheTicketAndOpensTheKeyService() {
        openPage(mainRedesign = true)
        val section = page.get<KeysBannerViewModel>()
        val ticket = awaitValue(what = "key ticket") { section.sectionFlow.value as? KeysState.Ticket }
        assertEquals("ki-4101", ticket.ticketId)
        assertEquals("+03:00", ticket.timeZone)
        // The checklist banner is off (its status is empty) while the redesign flag is on.
        awaitUntil(what = "banner status") { section.bannerFlow.value == false }

        section.navigateToService("key-service-1", ServiceType.KEY_ISSUE)
        awaitUntil(what = "service opened") { routed.isNotEmpty() }
        assertEquals(listOf("loadOperations(key-service-1, KEY_ISSUE)"), routed)
    }

    @Test
    fun withoutATicketTheKeyServiceShowsAndWithNeitherTheReadinessStage() {
        openPage()
        answerNotFound("POST/client_api/v2/tickets/key_issue/status")
        val first = page.get<KeysBannerViewModel>()
        val service = awaitValue(what = "key service") { first.sectionFlow.value as? KeysState.Service }
        assertEquals(KeysState.Service("key-service-1", ServiceType.KEY_ISSUE), service)

        answerNotFound("GET/client_api/v2/services/premise/$PREMISE/key_service")
        val section = page.get<KeysBannerViewModel>()
        val readiness = awaitValue(what = "readiness stage") { section.sectionFlow.value as? KeysState.Readiness }
        assertEquals(BuildType.BUILD, readiness.status)
        assertEquals(45, readiness.data.constructionProgress)
    }
}
