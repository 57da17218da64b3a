/*
 * A dialog route keyed by its tag that opens PaymentInfoDialog for one PaymentInfoState.
 */
package app.navigation6

import androidx.fragment.app.DialogFragment
import app.bundle.FragmentRoute
import payment2.PaymentInfoDialog
import payment2.PaymentInfoState

class PaymentScreen(private val tag: String, private val payment: PaymentInfoState) :
    FragmentRoute {
    override val key: String
        get() = tag

    /**
     * Each read calls newInstance again, passing the key first and the payment second.
     */
    override val fragment: DialogFragment
        get() = PaymentInfoDialog.newInstance(key, payment)
}
