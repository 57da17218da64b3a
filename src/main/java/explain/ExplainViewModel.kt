/*
 * Lets the explain screen close itself by navigating back through RootNavigator.
 */
package explain

import androidx.lifecycle.ViewModel
import navigation4.RootNavigator

class ExplainViewModel(
    private val navigator: RootNavigator
) : ViewModel() {

    fun reset() {
    }

    fun close() {
        navigator.goBack()
    }
}
