/*
 * Carries out payment actions. Refreshing the pay state replaces the current screen, and starting
 * a payment sets a PaymentScreen. A receipt url opens in a custom tab, or in a system app chooser
 * when no custom tab browser is found.
 */
package app.navigation2

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.bills.PaymentActions
import app.browser.CustomTabsManager
import navigation4.RootNavigator
import app.paystate.PayStateScreen
import app.payment3.PaymentScreen
import com.beldevia.data.model.domain.bills_v2.PayStateType
import com.beldevia.data.model.domain.bills_v2.PaymentTypeUi
import com.beldevia.data.model.domain.invoices_v2.PremiseOrInvoiceId
import java.math.BigDecimal

class PaymentRouter(
    private val navigator: RootNavigator,
) : PaymentActions {

    /** In the top-up's place, which checks the payment again each time it shows (see PaymentFlowNavigator.openPayState). */
    override fun updatePayState(tag: String, payStateType: PayStateType) {
        navigator.replaceScreen(PayStateScreen(tag, payStateType, true))
    }

    override fun startPayment(
        paymentType: PaymentTypeUi?,
        payId:PremiseOrInvoiceId,
        amount: BigDecimal,
        tag: String
    ) {
        // The argument order differs from this method's parameters. PaymentScreen takes the amount
        // before the id and gets false as its first argument.
        navigator.setScreen(PaymentScreen(false, paymentType, amount, payId, tag))
    }


    override fun showReceipt(context: Context, url:String){
        val tabs = CustomTabsManager(context)
        val uri = Uri.parse(url)
        // A new CustomTabsManager is made from the given context on each call. An empty browser
        // list means no custom tab can open, so the uri goes out as a plain ACTION_VIEW intent
        // wrapped in a chooser with no title.
        if (tabs.findCustomTabBrowsers().isEmpty()) {
            val sendIntent = Intent(Intent.ACTION_VIEW, uri)
            context.startActivity(Intent.createChooser(sendIntent, null))
        } else {
            tabs.launchUrl(uri)
        }
    }
}
