/*
 * Shows bonus actions in a two-column grid whose FastAdapter joins a header adapter holding the
 * action items and a footer adapter holding a loading-more row. The view model is created with the
 * service id from the fragment arguments, and its LiveData feeds ActionItemAdapter, which builds
 * items into the header adapter. Scroll, click and refresh events go back to the view model: idle
 * scroll positions, tapped actions, pull-to-refresh retries and end-of-list reloads. Each finished
 * load replaces the endless scroll listener, so end-of-list detection starts over with a new
 * listener.
 */
package app.actions2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import listevents.itemEvents
import app.ids.SpacingItemDecoration
import app.ids.setLoading
import app.ids.withArguments
import insets.applyInsets
import app.listing.LoadingMoreItem
import recycler.flowScrollOf
import bonus.action.BonusActionItem
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.scroll.EndlessRecyclerOnScrollListener
import com.beldevia.data.model.domain.providedservice.BonusAction
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.FragmentActionsBinding
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import ui.base.BaseFragment

class ActionsFragment : BaseFragment() {
    /**
     * Holds the endless scroll listener that is currently attached, so the next refresh can detach
     * it before it adds a new one.
     */
    private var itemDecoration: EndlessRecyclerOnScrollListener? = null

    private val binding: FragmentActionsBinding by viewBinding(CreateMethod.BIND)

    private val viewModel: BonusActionsViewModel by viewModel { createServiceParams() }
    private val headerAdapter = ItemAdapter<GenericItem>()
    private val footerAdapter = ItemAdapter<GenericItem>()

    /**
     * The header adapter comes first and the footer adapter is placed at index FOOTER_POSITION, so
     * the loading row follows the action items.
     */
    private val concatAdapter =
        FastAdapter
            .with<GenericItem>(headerAdapter)
            .addAdapter(FOOTER_POSITION, footerAdapter)

    private val actionsAdapter = ActionItemAdapter()

    override val layoutResId: Int = R.layout.fragment_actions

    override fun initViews(view: View) {
        binding.swipeActions.applyInsets()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The grid and adapters are set up before observing because the observers fill
        // headerAdapter.
        setupRecyclerView()
        observeViewModel()
    }

    private fun observeViewModel() {
        observe(viewModel.error, ::onLoadingChanged)
        observe(viewModel.actions, ::onActionsLoaded)
        viewModel.loading.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let { actions ->
                actionsAdapter.buildPageItems(viewLifecycleOwner.lifecycleScope, actions, headerAdapter)
            }
        }
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        setLoading(
            isLoading,
            binding.progressActions,
            binding.swipeActions,
        )
    }

    /**
     * Rebuilds the action items, then swaps the scroll listener so the end-of-list trigger starts
     * over for the new content.
     */
    private fun onActionsLoaded(actions: List<BonusAction>) {
        actionsAdapter.buildItems(viewLifecycleOwner.lifecycleScope, actions, headerAdapter)
        refreshItemDecoration()
    }

    private fun setupRecyclerView() {
        val recyclerView = binding.recyclerView
        recyclerView.apply {
            layoutManager =
                GridLayoutManager(requireContext(), 2).apply {
                    spanSizeLookup =
                        object : GridLayoutManager.SpanSizeLookup() {
                            // Items of this view type take both columns
                            override fun getSpanSize(position: Int): Int = if (concatAdapter.getItemViewType(position) == 2131362394) 2 else 1
                        }
                }
            adapter = concatAdapter
            addItemDecoration(
                SpacingItemDecoration().setDefaultOffsets(5, 5, 12, 6),
            )
        }

        // Only idle states pass the filter, and debounce reports one after 1.5 s with no newer
        // idle state, so stopping twice within that time reports once.
        recyclerView
            .flowScrollOf()
            .filter { it == RecyclerView.SCROLL_STATE_IDLE }
            .debounce(1500L)
            .onEach {
                // Falls back to position 0 when the layout manager is not a GridLayoutManager.
                val position = (recyclerView.layoutManager as? GridLayoutManager)?.findFirstVisibleItemPosition() ?: 0
                viewModel.onPageScrolled(position)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Clicks on anything other than a BonusActionItem, such as the loading row, are dropped.
        concatAdapter
            .itemEvents()
            .filterIsInstance<BonusActionItem>()
            .onEach { viewModel.onActionClick(it.action) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        binding.swipeActions.setOnRefreshListener {
            onRefreshRequested()
        }
        refreshItemDecoration()
    }

    private fun onRefreshRequested() {
        viewModel.retry()
    }

    private fun refreshItemDecoration() {
        // Detaching the old listener first keeps a single listener attached; without this, each
        // load would add another one and fire several reloads.
        itemDecoration?.let { binding.recyclerView.removeOnScrollListener(it) }
        val decoration =
            object : EndlessRecyclerOnScrollListener(1) {
                override fun onLoadMore(pageToLoad: Int) {
                    // The loading row is added only while the footer is empty, so repeated
                    // triggers don't stack rows, and hasMore is read at the moment the row is
                    // added.
                    if (footerAdapter.adapterItems.isEmpty()) {
                        // 2131952913 is the footer message string resource
                        val items = listOf(LoadingMoreItem(2131952913, viewModel.hasMore))
                        footerAdapter.add(*items.toTypedArray())
                    }
                    // reload runs on every trigger, even when the footer row is already there.
                    viewModel.reload()
                }
            }
        binding.recyclerView.addOnScrollListener(decoration)
        itemDecoration = decoration
    }

    companion object {
        private const val FOOTER_POSITION = 1

        /**
         * Stores the id under the same "service_id" key that createServiceParams reads back.
         */
        fun newInstance(serviceId: String): Fragment = ActionsFragment().withArguments("service_id" to serviceId)

        private fun Fragment.createServiceParams(): ParametersHolder {
            // Throws IllegalArgumentException with the message service_id when there are no
            // arguments or the key set by newInstance is absent.
            val serviceId = requireNotNull(arguments?.get("service_id")) {
                "service_id"
            }
            return parametersOf(serviceId)
        }
    }
}
