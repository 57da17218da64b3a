/*
 * Runs the payment step. The view model is built from the service type, sum and invoice id that
 * newInstance stores, and it supplies a loading flag, a payment URL and navigation events that
 * this fragment observes. A received URL opens in a custom tab when a supporting browser exists,
 * otherwise through a plain view intent. Back presses and the toolbar button both call goBack, and
 * every resume calls onPaymentLinkReturn.
 */
package payment.pay

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.browser.CustomTabsManager
import app.ids.withArguments
import app.insets.applyTopInsets
import app.resources2.BackPressHandler
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.beldevia.data.model.domain.payments.PaymentServiceType
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.FragmentPaymentPayBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ui.base.BaseFragment
import ui.state.Event

class PaymentPayFragment : BaseFragment(), BackPressHandler {

    /**
     * parametersOf is positional, so the view model definition receives service type, sum and
     * invoice id in exactly this order; sum and invoice id can be null.
     */
    private val viewModel: PaymentPayViewModel by viewModel {
        parametersOf(
            arguments?.get(ARG_SERVICE_TYPE),
            arguments?.get(ARG_SUM),
            arguments?.get(ARG_INVOICE_ID)
        )
    }

    private val binding: FragmentPaymentPayBinding by viewBinding(CreateMethod.BIND)
    private var uriOpener: CustomTabsManager? = null

    /**
     * Returning true marks the press as handled, so leaving the screen is up to the view model.
     */
    override fun onBackPressed(): Boolean {
        viewModel.goBack()
        return true
    }

    override val layoutResId: Int = R.layout.fragment_payment_pay
    override val themeResId: Int = R.style.AppTheme_NoActionBar_FullScreen

    override fun initViews(view: View) {
        binding.toolbar.applyTopInsets()
    }

    /**
     * Runs on every resume, not only when returning from the payment link.
     */
    override fun onResume() {
        super.onResume()
        viewModel.onPaymentLinkReturn()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created before bindObservers, so a URL delivered as soon as observing starts finds the
        // opener instead of falling back to the view intent.
        uriOpener = CustomTabsManager(requireContext())

        bindObservers()
        setupToolbar()
    }

    private fun bindObservers() {
        observe(viewModel.isLoadingState(), ::showProgress)
        observe(viewModel.getPaymentUrl()) { url -> openUrl(url) }
        observe(viewModel.getNavigationEvents()) { shareContent(it as Event<*>) }
    }

    private fun showProgress(isVisible: Boolean) {
        binding.progress.isVisible = isVisible
    }

    private fun shareContent(event: Event<*>) {
        // The event is only consumed; its content needs no further handling here.
        event.getContentIfNotHandled()
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener { viewModel.goBack() }
    }

    private fun openUrl(url: String) {
        val link = Uri.parse(url)
        val tabsBrowsers = uriOpener?.findCustomTabBrowsers()

        // Null here covers both a missing opener and no browser found; either way the generic
        // intent is used, and if nothing can handle it the URL is silently not opened.
        if (tabsBrowsers.isNullOrEmpty()) {
            val intent = Intent(Intent.ACTION_VIEW, link)
            if (intent.resolveActivity(requireContext().packageManager) != null) {
                startActivity(intent)
            }
        } else {
            uriOpener?.launchUrl(link)
        }
    }

    companion object {
        private const val ARG_SERVICE_TYPE = "arg_service_type"
        private const val ARG_SUM = "arg_sum"
        private const val ARG_INVOICE_ID = "arg_invoice_id"

        fun newInstance(type: PaymentServiceType, sum: Double?, invoiceId: Int?): Fragment =
            PaymentPayFragment().withArguments(
                ARG_SERVICE_TYPE to type,
                ARG_SUM to sum,
                ARG_INVOICE_ID to invoiceId
            )
    }
}
