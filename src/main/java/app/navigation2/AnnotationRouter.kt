/*
 * Turns fragment result callbacks into root navigation. A result opens a UrlScreen that takes the
 * given title id and uses the annotation string as its url, and a dismissal presents a
 * SolsaNiaScreen.
 */
package app.navigation2

import navigation6.UrlScreen
import navigation4.RootNavigator
import buyer.SolsaNiaScreen
import payment3.FragmentListener

class AnnotationRouter(
    private val navigator: RootNavigator,
) : FragmentListener {

    override fun onResult(titleId: Int, annotation: String) {
        navigator.setScreen(
            UrlScreen(
                titleId = titleId,
                url = annotation
            )
        )
    }

    /**
     * Dismissal uses presentScreen with a default SolsaNiaScreen, while onResult uses setScreen.
     */
    override fun onDismiss() {
        navigator.presentScreen(SolsaNiaScreen())
    }
}
