package app.loyalty.generation

import android.os.Looper
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.fragment.app.FragmentActivity
import app.promo2.PromoCodeFragmentProvider
import com.github.terrakok.cicerone.Screen
import navigation4.RootNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import testing.SeedServer
import testing.awaitRecomposersEnded
import testing.awaitUntil

/**
 * The loyalty programme's promo-code generation screen (GenerationFragment, the screen the promo-code
 * section's entry cell opens) from App's Koin graph against the stand-in server: a friend's name and
 * phone typed into its form and the button tapped, the code the server makes opens on the code's
 * screen (a recording navigator in the root navigator's place).
 */
@RunWith(RobolectricTestRunner::class)
class GenerationScreenTest {
    companion object {
        @ClassRule @JvmField val server = SeedServer()
    }

    private class Recorder : RootNavigator() {
        val screens = mutableListOf<Screen>()
        override fun removeScreen(screen: Screen) { screens += screen }
    }

    @get:Rule
    val compose = createEmptyComposeRule()
    private var controller: ActivityController<FragmentActivity>? = null
    private var recomposersBefore = emptySet<Any>()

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
        }
    }

    @Test
    fun aFriendsNameAndPhoneGetACodeThatOpensOnTheCodesScreen() {
        val navigator = Recorder()
        loadKoinModules(module { single<RootNavigator> { navigator } })
        com.beldevia.strana_android.KoinComposeDefaults.reset()
        recomposersBefore = Recomposer.runningRecomposers.value
        controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        controller!!.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, GenerationFragment())
            .commitNow()

        awaitUntil(what = "the form shown") { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size == 4 }
        // The fields in the form's order: surname, name, patronymic, phone.
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("Анна")
        compose.onAllNodes(hasSetTextAction())[3].performTextInput("+79991234567")
        // The phone is the last field: its Done leaves no field focused.
        compose.onAllNodes(hasSetTextAction())[3].performImeAction()
        compose.onNodeWithText("Generation button text").performClick()

        awaitUntil(what = "the code's screen opened") { navigator.screens.isNotEmpty() }
        val shown = (navigator.screens.single() as PromoCodeFragmentProvider).createContentFragment()
        assertEquals("FRIEND-1234", shown.requireArguments().getString("extra_promo_code"))
        val sent = server.requests.last { it.path.startsWith("/client_api/v2/loyalty/generate_promo_code") }
        assertEquals(true, sent.body.contains("\"first_name\":\"Анна\""))
        assertEquals(0, compose.onAllNodesWithText("Generation banner title").fetchSemanticsNodes().size)
    }
}
