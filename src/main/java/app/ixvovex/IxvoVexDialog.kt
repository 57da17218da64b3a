/*
 * Shows the cart in a bottom sheet: product rows in a list, a formatted total and a button that
 * triggers the view model's collectGroups. The view model is built from the tag and products
 * passed to newInstance. Its quantity, total and done LiveData drive the list, the total text and
 * dismissal. Row buttons call back into the view model by product id.
 */
package app.ixvovex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.LinearLayoutManager

import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.DialogIxvoVexBinding

import app.ids.expandOnShow
import app.ids.withDialogArguments

import app.config.Formatters

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.ItemAdapter


import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import app.service.selection.AddedProduct

class IxvoVexDialog : BottomSheetDialogFragment() {

    private val binding: DialogIxvoVexBinding by viewBinding(DialogIxvoVexBinding::bind)
    /**
     * Created lazily with readArgs on first access, so the arguments set by newInstance must be
     * present by then or readArgs throws IllegalArgumentException.
     */
    private val viewModel: CartViewModel by viewModel { readArgs() }
    /**
     * Holds the rows that adapter displays; CartItemsMapper writes each rebuilt item list into it.
     */
    private val differCallback = ItemAdapter<GenericItem>()
    private val adapter: FastAdapter<GenericItem> = FastAdapter.with(differCallback)
    private val cartItemsMapper = CartItemsMapper(::onMinusClick, ::onPlusClick, ::onClearClick)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ServicesDialogGreyWithoutBackgroundStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_service_cart, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout manager and adapter are attached before the observers, so any list delivered
        // by quantityLive lands in a ready RecyclerView.
        setupViews()
        observeViewModel()
        expandOnShow()
    }

    private fun observeViewModel() {
        viewModel.quantityLive.observe(viewLifecycleOwner, ::updateCartItems)
        viewModel.totalLive.observe(viewLifecycleOwner, ::updateTotal)
        // The dialog dismisses itself only when the delivered value's content is non-null.
        viewModel.doneLive.observe(viewLifecycleOwner) { it.content?.run { dismiss() } }
    }

    private fun updateCartItems(list: List<AddedProduct>) {
        // Builds the rows within the view lifecycle's coroutine scope, which is cancelled when
        // that lifecycle is destroyed, and pushes them into differCallback.
        cartItemsMapper.buildItems(viewLifecycleOwner.lifecycle.coroutineScope, list, differCallback)
    }

    private fun updateTotal(total: Float) = with(binding) {
        totalText.text = Formatters.cur2(total)
    }

    private fun setupViews() = with(binding) {
        cartItemsList.layoutManager = LinearLayoutManager(requireContext())
        cartItemsList.adapter = adapter
        checkoutButton.setOnClickListener(::onClearAllClick)
    }

    /**
     * The clicked view is not consulted; the click just calls collectGroups.
     */
    private fun onClearAllClick(view: View) {
        viewModel.collectGroups()
    }

    private fun onMinusClick(productId: String) {
        viewModel.decrementItem(productId)
    }

    private fun onPlusClick(productId: String) {
        viewModel.incrementItem(productId)
    }

    private fun onClearClick(productId: String) {
        viewModel.resetItem(productId)
    }

    companion object {

        /**
         * These keys must match the ones readArgs reads: the products go in under arg_products and
         * the tag under arg_tag.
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
