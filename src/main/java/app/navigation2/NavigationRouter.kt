package app.navigation2

import feedback.NavigationActions
import app.navigation6.TagScreen
import navigation4.RootNavigator
import timber.log.Timber

class NavigationRouter(
    private val navigator: RootNavigator
) : NavigationActions {

    override fun goBack() {
        // Delegates straight to the navigator. The other two methods open screens with setScreen.
        navigator.goBack()
    }

    override fun openHistory() {
        // HistoryScreen (app.navigation6) is in no file and the tree doesn't tell its target.
        Timber.w("HistoryScreen is not in the build")
    }

    /**
     * The tag is passed to TagScreen unchanged.
     */
    override fun openTag(tag: String) {
        val screen = TagScreen(tag)
        navigator.setScreen(screen)
    }
}
