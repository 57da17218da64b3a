/*
 * Opens help by pushing a new SectionScreen rather than calling navigate.
 */
package app.navigation

import app.core.AppNavigator
import app.section.SectionScreen
import app.support.SupportNavigator

internal class SupportNavigatorImpl(
    private val navigator: AppNavigator,
) :
    SupportNavigator {

    override fun openHelpScreen() {
        navigator.push(SectionScreen())
    }

}
