package app.settings.info

import android.os.Looper
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.test.filter
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentActivity
import navigation4.RootNavigator
import org.junit.After
import org.junit.Assert.assertEquals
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
import testing.awaitRecomposersEnded
import testing.awaitUntil

/**
 * The user data's name-change info page (InfoPageContent → settings/info/InfoPageUi.kt) from App's Koin
 * graph: it shows its texts and its button, and its back arrow goes back through the root navigator (a
 * recording one in its place). It asks no server for anything.
 */
@RunWith(RobolectricTestRunner::class)
class NameChangeInfoPageTest {
    private class Recorder : RootNavigator() {
        var backs = 0
        override fun goBack() { backs++ }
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
    fun thePageShowsItsTextsAndItsBackArrowGoesBack() {
        val navigator = Recorder()
        loadKoinModules(module { single<RootNavigator> { navigator } })
        com.beldevia.strana_android.KoinComposeDefaults.reset()
        recomposersBefore = Recomposer.runningRecomposers.value
        controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        controller!!.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, InfoPageContent())
            .commitNow()

        awaitUntil(what = "the page's texts shown") { compose.onAllNodesWithText("To change your full name, send a request with your new passport details").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Changing your name").assertExists()
        compose.onNodeWithText("Change name").performClick()
        assertEquals(0, navigator.backs)
        // The toolbar's back arrow: the page's only other clickable node.
        compose.onAllNodes(hasClickAction()).filter(!hasText("Change name")).onFirst().performClick()
        awaitUntil(what = "back asked for") { navigator.backs == 1 }
    }
}
