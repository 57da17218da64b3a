/*
 * Shows the details of one discount as a list under a toolbar. The id and name given to
 * newInstance feed the Koin-built view model, and its details and favoriteState streams are
 * observed once the view exists. Details are turned into list items by DiscountItemsBuilder, which
 * fills the shared itemAdapter. Taps on list items are throttled and routed back to the view
 * model. setupViews runs before observeViewModel, so the recycler has its adapter and the builder
 * has its action handler before any details are shown.
 */
package app.discount

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import discount.list.DiscountFavoriteItem
import discount.list.DiscountMapImageItem
import app.ids.SpacingItemDecoration
import app.ids.withArguments
import app.insets.applyBottomInsets
import app.insets.applyTopInsets
import listevents.itemEvents
import ui.base.BaseFragment
import app.util.throttle
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.beldevia.data.model.domain.providedservice.BonusAction
import com.beldevia.data.model.domain.providedservice.DiscountDetails
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.FragmentDiscountDetailsBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class DiscountDetailsFragment : BaseFragment() {

    private val binding by viewBinding<FragmentDiscountDetailsBinding>(CreateMethod.BIND)

    private val viewModel by viewModel<DiscountDetailsViewModel> {
        // Both arguments are required, and a missing one throws IllegalArgumentException with the
        // missing key as its message. The values are passed untyped, id first and title second, as
        // the view model's parameters.
        val id = requireNotNull(arguments?.get(EXTRA_DISCOUNT_ID)) { EXTRA_DISCOUNT_ID }
        val title = requireNotNull(arguments?.get(EXTRA_DISCOUNT_NAME)) { EXTRA_DISCOUNT_NAME }
        parametersOf(id, title)
    }

    /**
     * Unlike the view-model lookup, this one also requires the name to be a String. It is read
     * lazily, on first use in setupViews.
     */
    private val discountName by lazy {
        requireNotNull(arguments?.get(EXTRA_DISCOUNT_NAME) as? String) { EXTRA_DISCOUNT_NAME }
    }

    /**
     * The same item adapter is wrapped by FastAdapter here and filled by the builder in
     * showDetails, so whatever the builder writes is what the recycler shows.
     */
    private val itemAdapter = ItemAdapter<GenericItem>()
    private val adapter: FastAdapter<GenericItem> = FastAdapter.with(itemAdapter)
    private val bonusAdapter = DiscountItemsBuilder()

    override val layoutResId: Int = R.layout.fragment_discount_details

    override val themeResId: Int = 2132017613

    override fun initViews(view: View) {
        with(binding) {
            toolbar.applyTopInsets()
            rvDiscountDetails.applyBottomInsets()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
    }

    private fun observeViewModel() {
        with(viewModel) {
            observe(details, ::showDetails)
            observe(favoriteState, ::setProgressVisible)
        }
    }

    private fun showDetails(details: DiscountDetails) {
        // Builder work runs in the view lifecycle scope, so it ends when the view is destroyed,
        // not when the fragment is.
        bonusAdapter.buildItems(viewLifecycleOwner.lifecycleScope, details, itemAdapter)
    }

    private fun setProgressVisible(visible: Boolean) {
        binding.progressDiscount.isVisible = visible
    }

    private fun setupViews() {
        binding.toolbar.let { toolbar ->
            toolbar.title = discountName
            toolbar.setNavigationOnClickListener(::onNavigateBack)
        }
        binding.rvDiscountDetails.let { recycler ->
            recycler.layoutManager = LinearLayoutManager(requireContext())
            recycler.adapter = adapter
            recycler.addItemDecoration(
                SpacingItemDecoration()
                    .setTypeOffsets(2131362376, 16, 16, 18, 0)
                    .setTypeOffsets(2131362381, 16, 16, 5, 0)
                    .setTypeOffsets(2131362377, 48, 48, 30, 0)
                    .setTypeOffsets(2131362380, 16, 16, 36, 0)
                    .setTypeOffsets(2131362378, 16, 16, 29, 9)
                    .setTypeOffsets(2131362379, 16, 16, 13, 0)
                    .setTypeOffsets(2131362373, 16, 16, 30, 0)
                    .setTypeOffsets(2131362375, 16, 16, 42, 0)
                    .setTypeOffsets(2131362374, 16, 16, 30, 0)
                    .setDividerTypes(requireContext(), 2131362377, 2131362380)
            )
            // Item clicks pass through a 500 ms throttle. Only favorite and map items trigger
            // view-model calls, and other item types are ignored. Collection stops with the view
            // lifecycle.
            adapter.itemEvents()
                .throttle(500L)
                .onEach { item ->
                    when (item) {
                        is DiscountFavoriteItem -> viewModel.toggleFavorite()
                        is DiscountMapImageItem -> viewModel.onMapClick()
                    }
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            // Bonus actions from built items reach the view model through this handler rather than
            // through itemEvents.
            bonusAdapter.actionHandler = ::onBonusActionClick
        }
    }

    private fun onNavigateBack(view: View) {
        viewModel.goBack()
    }

    private fun onBonusActionClick(action: BonusAction) {
        viewModel.onBonusClick(action)
    }

    companion object {

        private const val EXTRA_DISCOUNT_ID = "discount_id"
        private const val EXTRA_DISCOUNT_NAME = "discount_name"

        /**
         * The argument keys are private, so this factory is the way to supply the id and name that
         * the view model and toolbar read.
         */
        fun newInstance(id: String, title: String): Fragment {
            return DiscountDetailsFragment().withArguments(
                EXTRA_DISCOUNT_ID to id,
                EXTRA_DISCOUNT_NAME to title
            )
        }
    }
}
