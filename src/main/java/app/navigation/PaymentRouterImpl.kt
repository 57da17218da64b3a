/*
 * Joins payment navigation with payment analytics. The open methods push screens through
 * AppNavigator, and the track methods forward steps and SUCCESS or ERROR results to
 * PaymentAnalytics. openUrl first tries in-app deep-link handlers and only falls back to an
 * external ACTION_VIEW intent when none are found.
 */
package app.navigation

import paymentstate.PaymentStateScreen
import billhistory.DismissScreen
import confirmdialog.ConfirmDialogScreen
import payment.PaymentRouter
import paymentconfirm.PaymentConfirmScreen
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.beldevia.data.model.domain.bills_v2.PayStateType
import com.beldevia.data.model.domain.bills_v2.PaymentTypeUi
import com.beldevia.data.model.domain.invoices_v2.PremiseOrInvoiceId
import analytics.PaymentAnalytics
import analytics.PaymentResult
import weblinks.DeepLinkHandler
import java.math.BigDecimal
import navigator.AppNavigator

class PaymentRouterImpl(
    private val navigator: AppNavigator,
    private val analytics: PaymentAnalytics,
) : PaymentRouter {
    override fun openUrl(context: Context, url: String) {
        // A new handler is made on each call from the given context, so nothing is kept between
        // URLs.
        val deepLinkHandler = DeepLinkHandler(context)
        val uri = Uri.parse(url)
        // The external intent is only the fallback: if any handler is found, the URI goes to
        // deepLinkHandler.handle instead.
        if (deepLinkHandler.findHandlers().isEmpty()) {
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // startActivity is called only when some activity resolves the intent, which avoids
            // ActivityNotFoundException; when none does, the call does nothing.
            if (intent.resolveActivity(context.packageManager) != null) context.startActivity(intent)
        } else deepLinkHandler.handle(uri)
    }

    override fun openPayState(tag: String, payStateType: PayStateType) = navigator.navigateTo(PaymentStateScreen(tag, payStateType))

    override fun trackPaymentStep(step: Int) = analytics.trackStep(step)

    /**
     * PaymentConfirmScreen receives true first, and it takes amount before payId, the reverse of
     * this method's parameter order.
     */
    override fun openPaymentConfirm(
        paymentType: PaymentTypeUi?,
        payId: PremiseOrInvoiceId,
        amount: BigDecimal,
        tag: String,
    ) = navigator.navigateTo(PaymentConfirmScreen(true, paymentType, amount, payId, tag))

    override fun trackSuccess() = analytics.trackResult(result = PaymentResult.SUCCESS)

    override fun openLoadingScreen() = navigator.navigateTo(ConfirmDialogScreen(isLoadingDialog = true))

    override fun trackError() = analytics.trackResult(PaymentResult.ERROR)

    override fun openDismissScreen() = navigator.navigateTo(DismissScreen)
}
