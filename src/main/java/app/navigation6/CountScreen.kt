/*
 * A dialog route keyed by its tag that opens PaymentMethodsDialog for that tag and a nullable
 * amount.
 */
package app.navigation6

import androidx.fragment.app.DialogFragment
import app.bundle.FragmentRoute
import app.payments.PaymentMethodsDialog

class CountScreen(private val tag: String, private val cost: Int?) : FragmentRoute {
    override val key: String
        get() = tag

    /**
     * The nullable cost goes to the invoiceId parameter as is, including null.
     */
    override val fragment: DialogFragment
        get() = PaymentMethodsDialog.newInstance(key, invoiceId = cost)
}
