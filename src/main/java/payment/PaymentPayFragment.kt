package payment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ids.withArguments
import app.insets.applyTopInsets
import org.koin.core.parameter.parametersOf
import org.koin.core.parameter.ParametersHolder
import app.resources2.BackPressHandler
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.FragmentPaymentPayBinding
import ui.base.BaseFragment

class PaymentPayFragment : BaseFragment(), BackPressHandler {

    private val binding by viewBinding(
        FragmentPaymentPayBinding::class.java,
        CreateMethod.BIND,
        emptyVbCallback()
    )

    override val layoutResId: Int = R.layout.fragment_payment_pay

    override val themeResId: Int = R.style.AppTheme_NoActionBar

    override fun initViews(view: View) {
        binding.toolbar.applyTopInsets()
    }

    private val viewModel by viewModel<PaymentPayViewModel> { createUrlArguments() }
    private fun createUrlArguments(): ParametersHolder {
        // arguments?.get gives null when the fragment was created without arguments.
        return parametersOf(arguments?.get(ARG_URL))
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeUrl()
        setupToolbar()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Leave the screen once the external payment page returns
        if (requestCode == PAYMENT_PAGE_REQUEST) {
            // The result code and data are ignored, so a cancelled payment also leaves this
            // screen.
            viewModel.navigateBack()
        }
    }

    override fun onBackPressed(): Boolean {
        viewModel.onBackClick()
        // Returning true consumes the back press, so the view model alone decides navigation.
        return true
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener(this::onToolbarNavigationClick)
    }

    private fun onToolbarNavigationClick(v: View) {
        viewModel.onBackClick()
    }

    private fun observeUrl() {
        viewModel.urlFlow.observe { url -> url?.let(this::onUrlReceived) }
    }

    private fun onUrlReceived(url: String) {
        actualizeUrl(url)
    }

    private fun actualizeUrl(url: String) {
        val webpage = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, webpage)
        // If no installed app can handle ACTION_VIEW for this URL, nothing starts and no result
        // ever arrives, so the screen stays open.
        if (intent.resolveActivity(requireActivity().packageManager) != null) {
            startActivityForResult(intent,PAYMENT_PAGE_REQUEST)
        }
    }


    companion object {
        private const val ARG_URL = "arg_url"
        /**
         * Only this request code closes the screen; results for other requests pass through
         * untouched.
         */
        const val PAYMENT_PAGE_REQUEST = 321

        /**
         * url may be null; it is stored under ARG_URL and read back by createUrlArguments.
         */
        fun newInstance(url: String?): Fragment =
            PaymentPayFragment().withArguments(
                ARG_URL to url
            )
    }
}
