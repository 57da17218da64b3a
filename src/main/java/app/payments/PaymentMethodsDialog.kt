/*
 * Shows payment methods in a bottom sheet driven by PaymentsViewModel, which Koin builds from the
 * tag and invoice id given to newInstance. Items start loading in onCreate, before any view
 * exists. Once the view is created, three view-model flows are collected: one can dismiss the
 * sheet, one toggles the spinner, headline and pay button, and one fills the list. Pay opens
 * payment, then dismisses.
 */
package app.payments

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ids.expandOnShow
import app.ids.withDialogArguments
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.DialogPaymentMethodsBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import payments.methods.PaymentMethodMapper

class PaymentMethodsDialog : BottomSheetDialogFragment() {

    private val binding by viewBinding<DialogPaymentMethodsBinding>()
    private val viewBinding by viewBinding<DialogPaymentMethodsBinding>()


    /**
     * Created lazily on first access in onCreate, when readArgs supplies the tag and then the
     * invoice id as its parameters.
     */
    private val viewModel: PaymentsViewModel by viewModel { readArgs() }
    private val itemsAdapter = ItemAdapter<GenericItem>()
    private val fastAdapter = FastAdapter.with(itemsAdapter)
    private val methodsAdapter = PaymentMethodMapper(::onMethodSelected)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Has to run in onCreate, before the dialog is built, or the bottom-sheet theme overlay is
        // not applied.
        setStyle(STYLE_NORMAL, R.style.ThemeOverlay_App_BottomSheet)
        viewModel.loadItems()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_payment_methods, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecycler()
        observeState()
        bindListeners()
        expandOnShow()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including the one after pay and any triggered from the loading
        // collector.
        viewModel.showNoPremise()
    }

    private fun bindListeners() {
        viewBinding.btPay.setOnClickListener(::onPayClicked)
    }

    private fun onPayClicked(v: View) {

        // Opening payment comes before dismiss, so showMessage-style side effects order as
        // openPayment and then showNoPremise from onDismiss.
        viewModel.openPayment()
        dismiss()
    }

    private fun setupRecycler() = viewBinding.methodsList.apply {
        layoutManager = LinearLayoutManager(context)
        adapter = fastAdapter
    }

    private fun observeState() {
        // Bound to the view lifecycle scope, so all three collectors stop with the view and
        // restart when onViewCreated runs again.
        viewModel.loadingFlow.onEach {

            if (!it) {
                dismiss()
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.errorFlow.onEach(::updateLoading).launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.itemsFlow.onEach {
            // Diffs against the current rows, so only changed rows are rebound.
            FastAdapterDiffUtil.set(itemsAdapter, methodsAdapter.mapItems(it))
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun onMethodSelected(method: PaymentMethodData) {
        viewModel.selectItem(method)
    }

    private fun updateLoading(isLoading: Boolean) {
        binding.pbMethodsLoading.isVisible = isLoading
        binding.tvDialogHeadline.isGone = isLoading
        binding.btPay.isVisible = !isLoading
    }

    /**
     * A missing argument becomes a null entry, as does a null invoice id.
     */
    private fun readArgs(): ParametersHolder =
        parametersOf(
            arguments?.get(KEY_TAG),
            arguments?.get(KEY_INVOICE_ID),
        )

    companion object {
        private const val KEY_TAG = "PaymentMethodsDialog:extra_tag"
        private const val KEY_INVOICE_ID = "PaymentMethodsDialog:invoice_id"

        fun newInstance(tag: String, invoiceId: Int?): DialogFragment {
            return PaymentMethodsDialog().withDialogArguments(KEY_TAG to tag, KEY_INVOICE_ID to invoiceId)
        }
    }
}
