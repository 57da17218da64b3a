package app.mainpage

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.account.repository.AccountRepository
import app.mainpage.cash.CashSectionV2
import debug.features.ConfigsProvider
import feature.payments.PaymentsScreen
import feature.payments.ServiceScreen
import java.io.File
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.flowOf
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
import testing.SeedServer
import testing.awaitRecomposersEnded
import testing.awaitUntil
import ui.theme2.AppTheme

/**
 * The main page's cash section (`CashSectionV2`, in the page's list) from App's Koin graph against the
 * stand-in server on a copy of the example seed: it shows the premise's debt and bonus balance, the debt
 * opens the payment page through the page's container and the bonus cards go to the page's router (a
 * recording one in MainScreenRouter's place); before the offer is accepted it shows the placeholders
 * the flags turn on.
 */
@RunWith(RobolectricTestRunner::class)
class CashSectionTest {
    companion object {
        @ClassRule @JvmField val server = SeedServer(copy = true)
        private val seed get() = server.dir
    }

    @get:Rule
    val compose = createEmptyComposeRule()
    private var controller: ActivityController<ComponentActivity>? = null
    private var recomposersBefore = emptySet<Any>()

    private val bonus = "rest/POST/client_api/v2/loyalty/info"
    private val routed = mutableListOf<String>()
    private val container = mutableListOf<String>()
    private val events = object : ServiceScreen {
        override fun onHide() { container += "onHide" }
        override fun onShow() { container += "onShow" }
        override fun getState() = flowOf(false)
    }

    private fun showSection(vararg flags: String) {
        val page: Scope = runBlocking {
            val koin = GlobalContext.get()
            val premises = koin.get<AccountRepository>()
            premises.updateProperty(premises.syncSettings().first().copy(isSelected = true))
            val router = Proxy.newProxyInstance(PaymentsScreen::class.java.classLoader, arrayOf(PaymentsScreen::class.java)) { _, method, args ->
                routed += method.name + args.orEmpty().filterNot { it is kotlin.coroutines.Continuation<*> }.joinToString(prefix = "(", postfix = ")")
                if (method.returnType == java.lang.Boolean.TYPE) false else Unit
            } as PaymentsScreen
            loadKoinModules(module {
                single { router }
                single<ConfigsProvider> { object : ConfigsProvider { override fun isEnabled(tag: String) = tag in flags } }
            })
            koin.createScope<MainPageFragment>("page")
        }
        com.beldevia.strana_android.KoinComposeDefaults.reset()
        recomposersBefore = Recomposer.runningRecomposers.value
        controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller!!.get().setContent {
            AppTheme { CompositionLocalProvider(LocalKoinScope provides page) { CashSectionV2(containerEventsHolder = events) } }
        }
    }

    private fun awaitText(text: String) =
        awaitUntil(what = "\"$text\" shown") { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    @After
    fun tearDown() {
        try {
            controller?.let {
                it.pause().stop().destroy()
                awaitRecomposersEnded(recomposersBefore)
            }
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            stopKoin()
            File("stubs/seed/example/$bonus.json").copyTo(File(seed, "$bonus.json"), overwrite = true)
        }
    }

    @Test
    fun showsTheDebtAndTheBonusesAndTheirTapsOpenThePaymentAndTheLoyaltyProgram() {
        showSection()
        awaitText("- 4 300,50 ₽")
        compose.onNodeWithText("1 250").assertExists()
        // A silver member: the deals left to the next level.
        compose.onNodeWithText("Deals to the next level: 2").assertExists()

        compose.onNodeWithText("- 4 300,50 ₽").performClick()
        assertEquals(listOf("onShow"), container)
        compose.onNodeWithText("1 250").performClick()
        assertEquals(listOf("showMessage(bonus_result)"), routed)
    }

    @Test
    fun beforeTheOfferTheFlagsShowTheEmptyDebtAndTheConnectBannerWhichAsksToJoin() {
        File(seed, "$bonus.json").writeText(
            """{"points_amount": null, "level": null, "total_debt": 0, "loyalty_availability": true,
               |"is_accept_offer": false, "is_empty_debt": true}""".trimMargin()
        )
        showSection("uk_payments_placeholder_banner", "uk_loyalty_banner_pre_offer")
        awaitText("No points yet")
        compose.onNodeWithText("- 0 ₽").assertExists()

        compose.onNodeWithText("Join").performClick()
        assertEquals(listOf("setStatus(false, bonus_result)"), routed)
        assertEquals(emptyList<String>(), container)
    }
}
