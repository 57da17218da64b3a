/*
 * Shows a paged, searchable list of discounts for one service inside a parent fragment. The
 * service id from the arguments is passed to both this fragment's view model and the view model it
 * shares with its parent. onViewCreated first wires the recycler view, the load-more listener and
 * debounced scroll and text flows that feed the view model, then subscribes to the view model's
 * results, loading and search summary. The parent's view model decides whether the search bar is
 * shown and which favorites filter applies, and this fragment tells the parent fragment whether
 * favorites exist.
 */
@file:OptIn(KoinInternalApi::class)
package app.discount2

import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import app.listing.LoadingMoreItem
import org.koin.core.parameter.parametersOf
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.beldevia.data.model.domain.providedservice.Discount
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.FragmentDiscountsBinding
import app.ids.SpacingItemDecoration
import app.ids.getThemeColor
import app.ids.hideKeyboard
import app.ids.setLoading
import app.ids.highlight
import extensions.showKeyboard
import app.ids.withArguments
import app.alvatra.AlvaTraFragment
import app.alvatra.AlvaTraViewModel
import ui.base.BaseFragment
import app.insets.applyBottomInsets
import app.insets.applyTopInsets
import dravenor.SearchState
import reactivecircus.flowbinding.recyclerview.scrollStateChanges
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.mikepenz.fastadapter.adapters.ItemAdapter
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import reactivecircus.flowbinding.android.widget.textChanges
import androidx.fragment.app.createViewModelLazy
import org.koin.core.annotation.KoinInternalApi
import com.mikepenz.fastadapter.scroll.EndlessRecyclerOnScrollListener
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem

class DiscountsFragment : BaseFragment() {

	/**
	 * BIND attaches the binding to the view already inflated from layoutResId instead of inflating
	 * a new one.
	 */
	private val binding by viewBinding(FragmentDiscountsBinding::class.java, CreateMethod.BIND, emptyVbCallback())
	
	// View model from the DI scope of this fragment, created with the service id as parameter
	private val viewModel: ProvidedServiceDiscountsViewModel by run {
		val ownerProducer = { this@DiscountsFragment }
		val scope = getKoinScope()
		// The store is this fragment's own, so the model lives as long as the fragment.
		// resolveServiceId() runs only when the model is first created.
		createViewModelLazy(
			ProvidedServiceDiscountsViewModel::class,
			{ ownerProducer().viewModelStore },
			factoryProducer = {
				KoinViewModelFactory(
					ProvidedServiceDiscountsViewModel::class,
					scope,
					null,
					{ parametersOf(resolveServiceId()) }
				)
			}
		)
	}
	
	// Shared with the parent fragment, which owns the store and the DI scope
	private val parentViewModel: AlvaTraViewModel by lazy {
		// Lazy, so the parent is looked up on first use in observeState, once the fragment is
		// attached; requireParentFragment throws if there is no parent.
		val parent = requireParentFragment()
		val ownerProducer = { parent }
		val scope = parent.getKoinScope()
		// .value creates the model at once, in the parent's store, so any other lookup of
		// AlvaTraViewModel in that store returns this same instance.
		parent.createViewModelLazy(
			AlvaTraViewModel::class,
			{ ownerProducer().viewModelStore },
			factoryProducer = {
				KoinViewModelFactory(
					AlvaTraViewModel::class,
					scope,
					null,
					{ parametersOf(resolveServiceId()) }
				)
			}
		).value
	}
	
	private val itemsAdapter = ItemAdapter<GenericItem>()
	private val footerAdapter = ItemAdapter<GenericItem>()
	/**
	 * Discount rows go to itemsAdapter; footerAdapter is added at order 1, so its loading row
	 * always follows every discount row.
	 */
	private val concatAdapter = FastAdapter.with(itemsAdapter)
		.addAdapter(1, footerAdapter)
	private val discountAdapter = DiscountListMapper()
	
	/**
	 * Holds the current load-more scroll listener so that resetLoadMoreListener can detach it
	 * before attaching a new one.
	 */
	private var itemDecoration: EndlessRecyclerOnScrollListener? = null
	
	override fun initViews(view: View) {
		binding.frameSearch.applyTopInsets()
		binding.swipeDiscounts.applyBottomInsets()
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		setupRecyclerView()
		observeState()
	}
	
	private fun setupRecyclerView() = with(binding) {
		rvDiscounts.layoutManager = LinearLayoutManager(requireContext())
		rvDiscounts.adapter = concatAdapter
		
		rvDiscounts.addItemDecoration(
			SpacingItemDecoration()
				.setDefaultOffsets(0, 0, 25, 0)
				.setTypeOffsets(2131362451, 56, 56, 0, 25)
				.setTopOffset(2131362451, 25)
				.setTypeOffsets(2131362455, 16, 16, 25, 5)
		)
		
		// State 0 is RecyclerView's idle state. The debounce reports a position only after the
		// list has stayed idle for 1500 ms, so short pauses between flings are dropped.
		rvDiscounts.scrollStateChanges()
			.filter { it == 0 }
			.debounce(1500L)
			.onEach {
				val manager = rvDiscounts.layoutManager as? LinearLayoutManager
				// Falls back to position 0 when the layout manager is missing or not linear.
				val firstPosition = manager?.findFirstVisibleItemPosition() ?: 0
				viewModel.onPageVisible(firstPosition)
			}
			.launchIn(viewLifecycleOwner.lifecycleScope)
		
		discountAdapter.onDiscountClick = ::onDiscountClick
		
		resetLoadMoreListener()
		
		// The first onEach runs on every keystroke and switches back to the edit field at once.
		// Only text that stays unchanged for 700 ms reaches the view model, trimmed, so "  tea "
		// is sent as "tea".
		etSearch.textChanges()
			.onEach { _ ->
				tvSearchResult.isVisible = false
				etSearch.isVisible = true
			}
			.debounce(700L)
			.map { it.toString().trim() }
			.onEach { viewModel.onQueryChanged(it) }
			.launchIn(viewLifecycleOwner.lifecycleScope)
		
		tvSearchResult.setOnClickListener(::clearSearchOnClick)
		
		// The icon only calls the parent view model; the bar itself is shown or hidden by the
		// searchState observer below.
		ivCloseSearch.setOnClickListener(::onFilterClick)
		
		swipeDiscounts.setOnRefreshListener {
			refreshDiscounts()
		}
	}
	
	private fun resetLoadMoreListener() {
		val recyclerView = binding.rvDiscounts
		// A fresh listener starts its page counting from scratch. That is why it is replaced after
		// each new result list, and why it is detached first, so only one listener is ever
		// attached.
		itemDecoration?.let(recyclerView::removeOnScrollListener)
		val listener = object : EndlessRecyclerOnScrollListener(1) {
			override fun onLoadMore(currentPage: Int) {
				// The footer row is added only when none is present, even if onLoadMore fires
				// several times.
				if (footerAdapter.adapterItems.isEmpty()) {
					footerAdapter.add(LoadingMoreItem(2131952913, viewModel.loadStatus))
				}
				viewModel.restorePage()
			}
		}
		recyclerView.addOnScrollListener(listener)
		itemDecoration = listener
	}
	
	private fun observeState() {
		val emptyStub = binding.tvNoDiscounts
		val infoStub = binding.tvSearchResult
		val editText = binding.etSearch
		val searchView = binding.frameSearch
		
		with(viewModel) {
			results.observe { state ->
				when {
					// The empty message appears only for a search or favorites state with no
					// discounts. For any other state it is hidden before the rows are rebuilt.
					state is SearchState.Search && state.discounts.isEmpty() -> {
						emptyStub.isVisible = true
						emptyStub.setText(R.string.empty_search)
					}
					
					state is SearchState.Favorites && state.discounts.isEmpty() -> {
						emptyStub.isVisible = true
						emptyStub.setText(R.string.empty_favorites)
					}
					
					else -> emptyStub.isVisible = false
				}
				
				discountAdapter.buildItems(
					viewLifecycleOwner.lifecycleScope,
					state,
					itemsAdapter
				)
				resetLoadMoreListener()
			}
			
			totalCount.observe(
				viewLifecycleOwner,
				Observer { event ->
					event.getContentIfNotHandled()?.also { state ->
						discountAdapter.buildPageItems(
							viewLifecycleOwner.lifecycleScope,
							state,
							itemsAdapter
						)
					}
				}
			)
			
			observe(isInitialLoading) { loading ->
				if (loading) {
					// While the first load runs, the empty message is hidden so it does not appear
					// over the progress indicator.
					emptyStub.isVisible = false
				}
				setLoading(loading, binding.progressDiscounts, binding.swipeDiscounts)
			}
			
			val context = requireContext()
			val primaryColor = context.getThemeColor(R.attr.colorPrimary)
			// Created once and reused for every summary text.
			val spannable = ForegroundColorSpan(primaryColor)
			observe(searchParams) {
				// With a query "tea" and total 3, the summary reads "tea: " followed by the
				// found_services plural for 3, and that plural part is highlighted. With a total
				// of 0, only the query is shown.
				if (it.query.isNullOrEmpty()) {
					infoStub.isVisible = false
					editText.isVisible = true
				} else {
					if (it.total > 0) {
						val total = requireContext().resources.getQuantityString(R.plurals.found_services, it.total, it.total)
						infoStub.text = SpannableString("${it.query}: $total")
							.highlight(total, spannable)
					} else {
						infoStub.text = it.query
					}
					
					infoStub.isVisible = true
					// isInvisible keeps the edit field's space in the layout while the summary
					// covers it.
					editText.isInvisible = true
				}
				
			}
			
			observe(hasDiscounts) {
				(parentFragment as AlvaTraFragment).setFavoritesVisible(it)
			}
		}
		
		with(parentViewModel) {
			observe(searchState) {
				if (it) {
					searchView.isVisible = true
					editText.showKeyboard()
				} else {
					// Clearing the text goes through textChanges, so after the 700 ms debounce the
					// view model receives an empty query.
					editText.setText("")
					editText.hideKeyboard()
					searchView.isVisible = false
				}
				
			}
			observe(favoritesState) {
				viewModel.onFilterChanged(it)
			}
		}
	}
	
	private fun onDiscountClick(discount: Discount) {
		viewModel.onDiscountClick(discount)
	}
	
	private fun refreshDiscounts() {
		viewModel.resetPaging()
	}
	
	private fun clearSearchOnClick(view: View) {
		binding.tvSearchResult.isVisible = false
		binding.etSearch.isVisible = true
		// Like closing the bar, this clears the text and so sends an empty query after the
		// debounce, but the edit field stays open and focused.
		binding.etSearch.setText("")
		binding.etSearch.showKeyboard()
	}
	
	private fun onFilterClick(view: View) {
		parentViewModel.setSearchVisible()
	}
	
	/**
	 * Both view model factories call this. A missing "service_id" argument throws
	 * IllegalArgumentException when the first model is created.
	 */
	private fun resolveServiceId() = arguments?.get("service_id") ?: throw IllegalArgumentException("service_id")
	
	companion object {
		
		// Stores the id under the same key that resolveServiceId reads.
		fun newInstance(serviceId: String): Fragment = DiscountsFragment().withArguments("service_id" to serviceId)
		
	}
	
	override val layoutResId = R.layout.fragment_discounts
	
}
