/*
 * Maps annotation actions onto AppNavigator: back installs a new SectionScreen via replaceScreen
 * rather than calling goBack, and open pushes an AnnotationScreen carrying the index and
 * annotation string.
 */
package app.navigation

import app.screens.Navigator
import sectionscreen.SectionScreen
import annotations.AnnotationScreen
import routing.AppNavigator

class AnnotationRouter(private val navigator: AppNavigator) : Navigator {

    override fun goBack() {
        navigator.replaceScreen(SectionScreen())
    }

    override fun openScreen(index: Int, annotation: String) {
        navigator.navigateTo(AnnotationScreen(index, annotation))
    }
}
