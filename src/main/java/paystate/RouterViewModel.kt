/*
 * Routes the close action to the payments screen, passing on the stored dismissible flag.
 */
package paystate

import androidx.lifecycle.ViewModel
import app.paystate.Router

internal class RouterViewModel(
    private val dismissible: Boolean,
    private val router: Router,
) : ViewModel() {
    fun close() = router.openPaymentsScreen(dismissible)
}
