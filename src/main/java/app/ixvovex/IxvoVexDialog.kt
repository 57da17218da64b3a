package app.ixvovex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.LinearLayoutManager

import bindingdelegate.ViewBindingMode
import bindingdelegate.viewBinding

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.DialogIxvoVexBinding

import app.ids.expandOnShow
import app.ids.withDialogArguments

import app.config.Formatters

import itemadapters.ItemAdapter

import listadapters.ListAdapter

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import app.service.selection.AddedProduct

/**
 * Bottom sheet that lists the cart products with their total. Row buttons and the bottom button
 * only forward to the view model.
 */
class IxvoVexDialog : BottomSheetDialogFragment() {

    private val binding: DialogIxvoVexBinding by viewBinding(ViewBindingMode.BIND)
    private val viewModel: IxvoVexViewModel by viewModel { readArgs() }
    private val differCallback = ItemAdapter()
    private val adapter: ListAdapter = ListAdapter.create(differCallback)
    /**
     * Method references, so row clicks reach this dialog's view model.
     */
    private val cartItemsMapper = CartItemsMapper(::onMinusClick, ::onPlusClick, ::onClearClick)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is created, or the style has no effect.
        setStyle(STYLE_NORMAL, R.style.ServicesDialogGreyWithoutBackgroundStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_service_cart, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached before observing starts, so the first list has somewhere to go.
        setupViews()
        observeViewModel()
        expandOnShow()
    }

    private fun observeViewModel() {
        viewModel.cartItems.observe(viewLifecycleOwner, ::updateCartItems)
        viewModel.total.observe(viewLifecycleOwner, ::updateTotal)
        // Null event content leaves the dialog open.
        viewModel.closeEvent.observe(viewLifecycleOwner) { it.content?.run { dismiss() } }
    }

    private fun updateCartItems(list: List<AddedProduct>) {
        // Rows are built on the view lifecycle scope, so the work stops when the view is
        // destroyed.
        cartItemsMapper.buildItems(viewLifecycleOwner.lifecycle.coroutineScope, list, adapter)
    }

    private fun updateTotal(total: Float) = with(binding) {
        totalText.text = Formatters.formatMoneyShort(total)
    }

    private fun setupViews() = with(binding) {
        cartItemsList.layoutManager = LinearLayoutManager(requireContext())
        cartItemsList.adapter = adapter
        checkoutButton.setOnClickListener(::onClearAllClick)
    }

    private fun onClearAllClick(view: View) {
        viewModel.clearAll()
    }

    private fun onMinusClick(productId: String) {
        viewModel.decrement(productId)
    }

    private fun onPlusClick(productId: String) {
        viewModel.increment(productId)
    }

    private fun onClearClick(productId: String) {
        viewModel.remove(productId)
    }

    companion object {

        /**
         * These keys must match the ones readArgs looks up; either one missing throws when the
         * view model is created.
         */
        fun newInstance(tag: String, products: List<AddedProduct>): DialogFragment = IxvoVexDialog()
            .withDialogArguments(
                "IxvoVexDialog:arg_products" to products,
                "IxvoVexDialog:arg_tag" to tag
            )
    }

    // View model parameters: the tag first, then the products; both arguments are required
    private fun readArgs() = parametersOf(
        arguments?.get("IxvoVexDialog:arg_tag")
            ?: throw IllegalArgumentException("IxvoVexDialog:arg_tag"),
        arguments?.get("IxvoVexDialog:arg_products")
            ?: throw IllegalArgumentException("IxvoVexDialog:arg_products")
    )
}
