/*
 * Describes a screen by its tag, pay state type and balance-redirect flag; each
 * createContentFragment call hands all three to PayStateFragment.newInstance.
 */
package app.paystate

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import com.beldevia.data.model.domain.bills_v2.PayStateType
import paystate.PayStateFragment

data class PayStateScreen(
    val tag: String,
    val payStateType: PayStateType,
    val balanceRedirect: Boolean = false
) : FragmentScreen() {

    override fun createContentFragment(): Fragment {
        return PayStateFragment.newInstance(
            tag,
            payStateType,
            balanceRedirect,
        )
    }
}
