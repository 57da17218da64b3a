/*
 * Decides where leaving the success screen leads, using a flag fixed at construction.
 */
package app.consultation.singletons

import androidx.lifecycle.ViewModel
import navigation4.RootNavigator
import payment3.FragmentListener

class SuccessInfoViewModel(
  private val returnToCatalog: Boolean,
  private val router: FragmentListener,
  private val navigator: RootNavigator
) : ViewModel() {

  fun close() {
    // True dismisses through the listener, and false resets the root navigation.
    if (returnToCatalog) {
      router.onDismiss()
    } else {
      navigator.resetNavigation()
    }
  }
}
