/*
 * Opens a new FragmentScreen, with no arguments, through the navigator whenever the profile editor
 * is requested.
 */
package app.navigation2

import app.fragment.screen.ProfileEditorOpener
import app.screen.fragment.FragmentScreen
import navigation4.RootNavigator

class ProfileRouter(
    private val navigator: RootNavigator
) : ProfileEditorOpener {
    override fun openProfileEditor() {
        navigator.setScreen(FragmentScreen())
    }
}
