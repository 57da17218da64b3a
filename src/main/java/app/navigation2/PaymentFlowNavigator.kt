/*
 * Implements PaymentOperations by routing payment screens through RootNavigator and reporting
 * payment clicks and outcomes to MetersAnalytics. Each navigation method builds one screen and
 * sets or replaces it, or opens a URL outside the app. The on-prefixed methods only send analytics
 * events and never navigate.
 */
package app.navigation2

import analytics.MetersAnalytics
import analytics.PaymentStatus
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.browser.CustomTabsManager
import app.payment3.PaymentScreen
import com.beldevia.data.model.domain.bills_v2.PayStateType
import com.beldevia.data.model.domain.bills_v2.PaymentTypeUi
import com.beldevia.data.model.domain.invoices_v2.PremiseOrInvoiceId
import empty.PaymentsEmptyScreen
import java.math.BigDecimal
import navigation4.RootNavigator
import operation.PaymentOperations
import app.paystate.PayStateScreen
import app.velveno.SortScreen

internal class PaymentFlowNavigator(
   private val navigator: RootNavigator,
   private val analytics: MetersAnalytics,
) : PaymentOperations {

   override fun openInBrowser(context: Context, url: String) {
      // A new CustomTabsManager is built on each call from the given context, so nothing is kept
      // between calls.
      val customTabsManager = CustomTabsManager(context)
      val uri = Uri.parse(url)
      // With no Custom Tabs browser found, the method falls back to a plain ACTION_VIEW intent. If
      // no app resolves that intent, it returns without opening anything.
      if (customTabsManager.findCustomTabBrowsers().isEmpty()) {
         val intent = Intent(Intent.ACTION_VIEW, uri)
         if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
         }
         return
      }
      customTabsManager.launchUrl(uri)
   }

   /**
    * The result takes the payment page's place: that page checks the payment again each time it shows,
    * so back from a result left above it would reopen the result.
    */
   override fun openPayState(tag: String, payStateType: PayStateType) {
      navigator.replaceScreen(PayStateScreen(tag, payStateType))
   }

   override fun onPayServicesClick(servicesCount: Int) {
      analytics.trackPayServicesClick(servicesCount)
   }

   override fun openPayment(
      type: PaymentTypeUi?,
      payId: PremiseOrInvoiceId,
      amount: BigDecimal,
      tag: String,
   ) {
      // PaymentScreen always gets true as its first argument. The other arguments are reordered to
      // type, amount, payId, tag.
      navigator.setScreen(PaymentScreen(true, type, amount, payId, tag))
   }

   override fun onPaymentSuccess() {
      analytics.trackPaymentStatusClick(PaymentStatus.SUCCESS)
   }

   override fun openSort() {
      // The sort screen is always opened expanded.
      navigator.setScreen(SortScreen(expanded = true))
   }

   override fun onPaymentError() {
      analytics.trackPaymentStatusClick(PaymentStatus.ERROR)
   }

   override fun openEmptyPayments() {
      navigator.setScreen(PaymentsEmptyScreen)
   }
}
