/*
 * Opens a URL by navigating to a UrlScreen built from it.
 */
package app.navigation

import app.core.AppNavigator
import app.web.UrlScreen
import app.web.WebLinkNavigator

internal class WebLinkNavigatorImpl(private val navigator: AppNavigator) : WebLinkNavigator {

    override fun openWebUrl(url: String) {
        navigator.navigate(UrlScreen(url))
    }

}
