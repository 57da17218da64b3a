/*
 * Opens the slug screen for the given slug.
 */
package app.navigation

import app.core.AppNavigator
import app.slug.SlugNavigator
import app.support.SlugScreen

internal class SlugNavigatorImpl(
    private val navigator: AppNavigator
) : SlugNavigator {

    override fun openSlugScreen(slug: String) {
        navigator.navigate(SlugScreen(slug = slug))
    }

}
