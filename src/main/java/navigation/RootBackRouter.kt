package navigation

import navigation4.RootNavigator

/**
 * [Router] over the root navigator: back leaves the current screen.
 */
class RootBackRouter(private val navigator: RootNavigator) : Router {
    override fun back() {
        navigator.goBack()
    }
}
