package testing

import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.navigation7.DialogNavigator
import app.notification2.UiText
import app.resources2.BackPressHandler
import app.resources2.DialogHost
import com.beldevia.strana_android.KoinComposeDefaults
import com.github.terrakok.cicerone.Screen
import navigation4.RootNavigator
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/**
 * A bare activity that the app's [navigator] shows its screens in (its content view; the dialog screens it
 * opens are shown only with [showDialogs]), for tests that open a screen through the app's own navigation on
 * App's Koin graph; an alert dialog the navigator builds goes to [onDialog]. [close] ends it and waits for the
 * compositions it started to end.
 */
class ScreenActivity(
    private val navigator: RootNavigator,
    private val showDialogs: Boolean = false,
    private val onDialog: (AlertDialog) -> Unit = {},
) {
    private val recomposersBefore: Set<Any>
    private val controller: ActivityController<FragmentActivity>

    init {
        KoinComposeDefaults.reset()
        recomposersBefore = Recomposer.runningRecomposers.value
        controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        navigator.attachNavigator(DialogNavigator(controller.get(), object : DialogHost {
            override fun bind(uiText: UiText) = Unit
            override fun setToolbar(dialog: AlertDialog) = onDialog(dialog)
            override fun showFragment(fragment: DialogFragment, str: String) {
                if (showDialogs) fragment.show(controller.get().supportFragmentManager, str)
            }
            override fun toErrorState(throwable: Throwable, z: Boolean): Screen? = null
        }, android.R.id.content))
    }

    val activity: FragmentActivity get() = controller.get()

    /** The class name of the fragment on top. */
    fun shown(): String? = activity.supportFragmentManager.fragments.lastOrNull()?.javaClass?.name

    /** The screen on top of the activity's container. */
    fun top(): Fragment? = activity.supportFragmentManager.findFragmentById(android.R.id.content)

    /**
     * The back press as MainActivity takes it (`BaseDialogActivity.onBackPressed`): the screen on top
     * when it handles back itself, else the activity's own back (a Compose BackHandler, the fragments' stack).
     */
    fun back() {
        if ((top() as? BackPressHandler)?.onBackPressed() != true) activity.onBackPressedDispatcher.onBackPressed()
    }

    /** The user leaves the app (for a payment form in the browser) and comes back to it. */
    fun leaveAndReturn() {
        controller.pause().stop().restart().resume()
    }

    /** Whether a view of the activity shows exactly [text]. */
    fun textShown(text: String): Boolean = activity.window.decorView.showsText(text)

    fun close() {
        // Commands posted after the test (an error, a late screen) wait for a next navigator.
        navigator.releaseNavigation()
        controller.pause().stop().destroy()
        awaitRecomposersEnded(recomposersBefore)
    }
}

/** A tab of the tab pager as the pager holds it (`pager.ScopedFragment`): [scope]'s first screen in the tab's own navigator. */
class TabScreen(private val scope: String) : app.bundle.FragmentScreen() {
    override fun createContentFragment(): Fragment = pager.ScopedFragment.newInstance(scope, false, false)
}

/** Whether this view, or a view inside it, is a text view showing exactly [text]. */
fun android.view.View.showsText(text: String): Boolean = when (this) {
    is android.widget.TextView -> this.text.toString() == text
    is android.view.ViewGroup -> (0 until childCount).any { getChildAt(it).showsText(text) }
    else -> false
}

/** The shown text view inside this view (or this view itself) that shows exactly [text], if any. */
fun android.view.View.withText(text: String): android.view.View? = when {
    !isShown -> null
    this is android.widget.TextView && this.text.toString() == text -> this
    this is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
    else -> null
}

/** Whether a view of the page (its text trimmed) or a node of [compose] shows exactly [text]. */
fun ScreenActivity.sees(compose: ComposeTestRule, text: String): Boolean =
    activity.window.decorView.showsTrimmedText(text) ||
        compose.onAllNodesWithText(text).fetchSemanticsNodes(atLeastOneRootRequired = false).isNotEmpty()

private fun android.view.View.showsTrimmedText(text: String): Boolean = when (this) {
    is android.widget.TextView -> this.text.toString().trim() == text
    is android.view.ViewGroup -> (0 until childCount).any { getChildAt(it).showsTrimmedText(text) }
    else -> false
}

/**
 * Taps [node] itself: an index into a query is taken again at the tap, so a node that a late load puts before it
 * would take the tap.
 */
fun ComposeTestRule.tap(node: SemanticsNode) =
    onNode(SemanticsMatcher("the node ${node.id}") { it.id == node.id }).performClick()

/** Waits, letting Compose go idle between checks, until a node shows [text]. */
fun ComposeTestRule.awaitText(text: String) =
    awaitUntil(step = { waitForIdle() }, what = text) { onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
