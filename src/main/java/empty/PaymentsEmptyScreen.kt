package empty

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import app.ids.drawables.InvoicesScreen

/** The invoice list, opened from a bill's payment (`PaymentOperations.openEmptyPayments`). */
object PaymentsEmptyScreen : FragmentScreen() {
    override fun createContentFragment(): Fragment = InvoicesScreen()
}
