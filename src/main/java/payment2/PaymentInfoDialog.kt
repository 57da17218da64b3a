/*
 * Shows one payment's details in a bottom sheet. newInstance passes the tag and a PaymentInfoState
 * to withDialogArguments under keys that the lazy payment property later reads back. onCreate
 * applies the sheet theme, onCreateView inflates the layout, and onViewCreated fills the note,
 * date, optional status and product list. onStart sets the sheet to expanded each time the
 * fragment starts.
 */
package payment2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.ids.SpacingItemDecoration
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ids.expandOnShow
import app.ids.withDialogArguments
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.DialogPaymentInfoBinding
import app.servicerequest4.ServiceRequestProductItem
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.GenericItem

class PaymentInfoDialog : BottomSheetDialogFragment() {

    // View binding delegate bound to the fragment's view
    private val binding by viewBinding(DialogPaymentInfoBinding::class.java, CreateMethod.BIND)

    /**
     * Resolved on first access, so the arguments must already be set; throws
     * IllegalArgumentException with the key as message when the entry is missing or is not a
     * PaymentInfoState.
     */
    private val payment: PaymentInfoState by lazy {
        val value = arguments?.get(EXTRA_PAYMENT)
        requireNotNull(value as? PaymentInfoState) { EXTRA_PAYMENT }
    }

    /**
     * Holds the product rows; onViewCreated replaces its contents and the adapter below wraps it
     * for the RecyclerView.
     */
    private val productAdapter = ItemAdapter<GenericItem>()

    // Recycler adapter wrapping the product item adapter
    private val adapter = FastAdapter.with(productAdapter)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate so the theme is in place before the dialog is created from it.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_payment_info, container)
    }

    override fun onStart() {
        // The cast relies on BottomSheetDialogFragment creating a BottomSheetDialog; the expanded
        // state is set again on every start.
        super.onStart()
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        expandOnShow()

        with(binding) {
            rvProducts.layoutManager = LinearLayoutManager(requireContext())
            rvProducts.adapter = adapter
            rvProducts.addItemDecoration(
                SpacingItemDecoration().setDefaultOffsets(0, 0, 6, 6)
            )

            // Each UiText is resolved against the view's own context.
            noteText.text = payment.type.resolve(noteText.context)
            dateText.text = payment.date
            // The status text, its label and its hint follow one rule: a null status leaves the
            // text null and hides all three, and an empty products list hides both the products
            // hint and the list.
            tvStatus.text = payment.status?.resolve(tvStatus.context)
            tvStatus.isVisible = payment.status != null
            tvStatusHint.isVisible = payment.status != null
            tvProductsHint.isVisible = payment.products.isNotEmpty()
            rvProducts.isVisible = payment.products.isNotEmpty()

            // Replaces the adapter's list with one item per product
            productAdapter.setNewList( payment.products.map { product ->
                ServiceRequestProductItem(product)
            }, false)
        }
    }

    companion object {

        /**
         * Keys for the argument pairs; EXTRA_PAYMENT must match the key the payment property
         * reads.
         */
        private const val EXTRA_TAG = "PaymentDialog:extra_tag"
        private const val EXTRA_PAYMENT = "PaymentDialog:extra_payment"

        /**
         * Builds the dialog with its arguments attached, so the payment property can read them
         * later.
         */
        fun newInstance(
            tag: String,
            payment: PaymentInfoState
        ): DialogFragment = PaymentInfoDialog().withDialogArguments(
            EXTRA_TAG to tag,
            EXTRA_PAYMENT to payment
        )
    }
}
