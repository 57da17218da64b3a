/*
 * Routes the annotation flow: openSection swaps in a default SectionScreen through replaceScreen,
 * while openAnnotation pushes an AnnotationScreen with navigateTo.
 */
package app.navigation

import tabs.SectionScreen
import annotations.AnnotationScreen
import paymentmethod.AnnotationRouter
import navigator.AppNavigator

class AnnotationRouterImpl(
    private val navigator: AppNavigator,
) : AnnotationRouter {
    override fun openSection() = navigator.replaceScreen(SectionScreen())

    override fun openAnnotation(id: Int, annotation: String) = navigator.navigateTo(AnnotationScreen(id, annotation))
}
