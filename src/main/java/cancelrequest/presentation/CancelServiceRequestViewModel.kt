package cancelrequest.presentation

import androidx.lifecycle.ViewModel
import app.screen.fragment.PaymentsOpener

/**
 * The cancel page's view model (cancelrequest.composition.CancelServiceRequestUi; no file held it).
 * Its two actions are the two of the page's router ([PaymentsOpener], `app/navigation2/PaymentsRouter.kt`):
 * the payments, and the requests' history that the text's link opens.
 */
class CancelServiceRequestViewModel(
    private val router: PaymentsOpener,
) : ViewModel() {
    fun openPayScreen() = router.openCurrentPayments()

    fun openScreenViaLink() = router.openRequestsHistory()
}
