/*
 * Gives the docs screen a close action that goes back through RootNavigator.
 */
package app.docs

import androidx.lifecycle.ViewModel
import navigation4.RootNavigator

internal class DocsViewModel(
    private val navigator: RootNavigator,
) : ViewModel() {

    fun close() {
        navigator.goBack()
    }
}
