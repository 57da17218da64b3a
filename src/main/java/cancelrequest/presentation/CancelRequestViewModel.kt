/*
 * Forwards the screen's back and close actions to the fragment router it receives when
 * constructed.
 */
package cancelrequest.presentation

import androidx.lifecycle.ViewModel
import app.screen.fragment.FragmentRouter
import navigation4.RootNavigator

class CancelRequestViewModel(
    private val navigator: RootNavigator,
    private val router: FragmentRouter,
) : ViewModel() {
    fun goBack() = router.back()
    fun close() = router.close()
}
