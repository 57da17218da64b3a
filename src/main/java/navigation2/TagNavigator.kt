/*
 * Implements TagOpener by wrapping the tag in a ProvidersTab and passing it to the root
 * navigator's removeScreen.
 */
package navigation2

import app.locks.ProvidersTab
import navigation4.RootNavigator
import app.velveno.TagOpener

class TagNavigator(private val navigator: RootNavigator): TagOpener {
    override fun openTag(tag: String) {
        navigator.removeScreen(ProvidersTab(tag))
    }
}
