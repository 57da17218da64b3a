/*
 * Shows a bill in a bottom sheet that opens expanded: name, date, sum, a product list, an optional
 * countdown, visit date and work duration, and a pay button that is hidden once the bill is paid.
 * The tag and bill arguments become Koin parameters only when the view model is first used. From
 * then on, the view model's bill flow drives all rendering and is collected on the view lifecycle.
 * Every close goes back to the view model, which turns a payment, a timer expiry or a plain
 * dismissal into at most one event. Closes caused by a configuration change are ignored.
 */
@file:OptIn(KoinInternalApi::class)
package billing

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.viewBinding
import androidx.fragment.app.createViewModelLazy
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ids.SpacingItemDecoration
import app.ids.expandOnShow
import app.ids.withDialogArguments
import app.servicerequest3.ServiceRequestProductItem
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.DialogPaymentBillBinding
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.annotation.KoinInternalApi
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter

class BillDialog : BottomSheetDialogFragment() {

    /**
     * CreateMethod.BIND binds to the view that onCreateView inflated instead of inflating a second
     * one, so the binding and the layout stay one view tree.
     */
    private val binding: DialogPaymentBillBinding by viewBinding(
        DialogPaymentBillBinding::class.java, CreateMethod.BIND, emptyVbCallback()
    )

    // View model resolved from this fragment's DI scope, with the dialog arguments as parameters
    private val viewModel: BillDialogViewModel by run {
        // The owner is the fragment itself, so the view model lives in this fragment's
        // ViewModelStore and survives configuration changes together with its flags.
        val ownerProducer: () -> ViewModelStoreOwner = { this }
        // The Koin scope is looked up once, when the fragment is constructed, and is reused by the
        // factory later.
        val scope = getKoinScope()
        // The factory runs, and readArguments with it, only on the first access to viewModel. A
        // missing argument therefore fails at that point, not at construction.
        createViewModelLazy(
            BillDialogViewModel::class,
            { ownerProducer().viewModelStore },
            factoryProducer = {
                getViewModelFactory(
                    ownerProducer(),
                    BillDialogViewModel::class,
                    null,
                    { readArguments() },
                    null,
                    scope
                )
            }
        )
    }

    /**
     * The adapters belong to the fragment, not the view, so a recreated view reattaches the same
     * adapter and its current list.
     */
    private val productsAdapter = ItemAdapter<ServiceRequestProductItem>()
    private val productsAdapterWrapper = FastAdapter.with(productsAdapter)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is built, or the bottom sheet theme
        // is not applied.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogThemeWithElevation)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_payment_bill, container)
    }

    override fun onStart() {
        super.onStart()
        (requireDialog() as BottomSheetDialog).behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        expandOnShow()
        // The recycler is set up before observeBill, so the first bill emission lands in an
        // adapter that is already attached.
        setupRecycler()
        observeBill()
        setupPayButton()
    }

    /**
     * Runs on every close, including those started by dismiss() below; the view model decides whether
     * Dismissed is posted.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A configuration change recreates the dialog rather than closing it, so no event is sent.
        // Because of the != true check, a null activity still counts as a real close.
        if (activity?.isChangingConfigurations != true) {
            viewModel.onDismissed()
        }
    }

    private fun setupPayButton() {
        // onPayClicked must run before dismiss(): it sets the paying flag first, so this close posts
        // Paid without a Dismissed after it.
        binding.btPay.setOnClickListener {
            viewModel.onPayClicked()
            dismiss()
        }
    }

    private fun observeBill() {
        // bill is a StateFlow, so collecting it emits the current bill at once and the view is
        // refilled after recreation.
        val billFlow = viewModel.bill.onEach { bill ->
            binding.tvName.text = bill.name
            binding.tvDate.text = bill.date
            binding.tvSum.text = bill.sum

            binding.btPay.isVisible = bill.isPaid.not()
            // Each emission replaces the whole list; items are wrapped in
            // ServiceRequestProductItem.
            productsAdapter.setNewList(                bill.products.map { ServiceRequestProductItem(it) })

            showTimer(bill.timeLimit)
            showVisitDate(bill.visitTime)
            // workDuration is resolved to text with the context; a null value hides both of its
            // views.
            showDuration(bill.workDuration?.resolve(requireContext()))
        }
        // Collection stops when the view is destroyed, so the binding is not touched after that.
        billFlow.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun setupRecycler() {
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = productsAdapterWrapper
            addItemDecoration(
                SpacingItemDecoration()
                    .setDefaultOffsets(0, 0, 6, 6)
            )
        }
    }

    /**
     * Same order as the pay button: the history flag is set before dismiss(), so this close posts no
     * Dismissed.
     */
    private fun onTimerFinished() {
        viewModel.onHistoryClicked()
        dismiss()
    }

    private fun showDuration(duration: String?) {
        // A null value hides the hint and the value and also clears the old text, so a later bill
        // without a duration shows nothing stale.
        binding.tvDurationHint.isVisible = duration != null
        binding.tvDuration.text = duration
        binding.tvDuration.isVisible = duration != null
    }

    private fun showVisitDate(visitDate: String?) {
        binding.tvVisitDateHint.isVisible = visitDate != null
        binding.tvVisitDate.text = visitDate
        binding.tvVisitDate.isVisible = visitDate != null
    }

    private fun showTimer(timeLimit: Long?) {
        // A new countdown starts on every emission that has a limit. When it ends, onTimerFinished
        // closes the dialog. A null limit starts nothing and hides the timer.
        timeLimit?.let {
            binding.timerView.startCountDown(it, doOnFinish = ::onTimerFinished)
        }
        binding.timerView.isVisible = timeLimit != null
    }

    private fun readArguments(): ParametersHolder {
        // Both keys are required; if one is absent, an IllegalArgumentException is thrown with the
        // key as its message.
        val extraTag: Any = arguments?.get(EXTRA_TAG)
            ?: throw IllegalArgumentException(EXTRA_TAG)
        val extraBill: Any = arguments?.get(EXTRA_BILL)
            ?: throw IllegalArgumentException(EXTRA_BILL)

        // The parameters are passed in the order tag, then bill.
        return parametersOf(extraTag, extraBill)
    }

    companion object {

        private const val EXTRA_TAG = "BillDialog:extra_tag"
        private const val EXTRA_BILL = "BillDialog:extra_bill"

        /**
         * The tag selects the result channel the view model posts to, so the caller must listen
         * for BillEvent under the same tag.
         */
        fun newInstance(tag: String, bill: BillInfoState): DialogFragment {
            return BillDialog().withDialogArguments(
                EXTRA_TAG to tag,
                EXTRA_BILL to bill
            )
        }
    }
}
