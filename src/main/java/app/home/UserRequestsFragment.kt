/*
 * Hosts a list of service requests split across two tabs, with a Compose toolbar, pull-to-refresh
 * and a write button. View setup in initViews runs before observeViewModel, so the tabs and the
 * list exist when view-model state arrives. User actions (clicks, tab switches, refreshes, scroll
 * stops) become view-model calls, while view-model flows drive the list, labels, badges, progress
 * and dial intents. The fragment keeps the selected tab index across view recreation, and a
 * screen-level ScreenViewModel can select a tab from outside.
 */
package app.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ids.SpacingItemDecoration
import app.ids.dpToPx
import app.ids.getThemeColor
import app.insets.applyBottomInsets
import app.insets.applyTopInsets
import com.mikepenz.fastadapter.FastAdapter
import app.permission.awaitPermissionGrant
import ui.base.BaseFragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.tabs.TabLayout
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.FragmentUserRequestsBinding
import config.OutagesRequestsFlag
import globalnav.GlobalNavigationTopBar
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.Logger
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf
import jalrevo.toolbars.PremiseItem
import jalrevo.toolbars.JalreVoToolbarOld
import recycler.flowScrollOf
import britelor.Flag
import britelor.ScreenViewModel
import tabflows.tabSelectedFlow
import ui.requests.adapter.RequestItem
import com.beldevia.data.model.domain.requests.ServiceRequest
import ui.requests.adapter.RequestItemMapper
import ui.theme2.AppTheme
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.ItemAdapter

class UserRequestsFragment : BaseFragment() {

	override val layoutResId = R.layout.fragment_user_requests
	override val themeResId = R.style.OldTheme_Standart_FullScreen
	private val binding by viewBinding<FragmentUserRequestsBinding>(CreateMethod.BIND)

	// The view model is resolved with the scope name passed in the fragment arguments
	private val viewModel: UserRequestsViewModel by lazy {
		// Resolution is lazy, so the missing-argument exception is thrown on first access, not at
		// construction.
		getViewModel(parameters = {
			parametersOf(
				arguments?.get("ScopedNavigator:scope_name")
					?: throw IllegalArgumentException("ScopedNavigator:scope_name")
			)
		})
	}

	/**
	 * Koin's sharedViewModel is scoped to the host activity, so tab-selection events from
	 * elsewhere in that activity reach observeSelection.
	 */
	private val tabsViewModel: ScreenViewModel by sharedViewModel()

	private val featureFlags: OutagesRequestsFlag by inject()
	private val listAdapter = ItemAdapter<GenericItem>()

	/**
	 * The RecyclerView is given the FastAdapter wrapper, while items are written into listAdapter.
	 */
	private val concatAdapter = FastAdapter.with(listAdapter)

	/**
	 * The feature flag is read once, when the fragment is constructed; the click lambda reads
	 * viewModel only when a click happens.
	 */
	private val requestsAdapter = RequestItemMapper(
		onClick = { viewModel.onRequestClicked(it) },
		showTyped = featureFlags.isEnabled()
	)

	/**
	 * -1 means no tab has been picked yet. The field lives on the fragment rather than the view,
	 * so setupTabs can reselect the tab after the view is rebuilt.
	 */
	private var selectedTabIndex = -1

	override fun initViews(view: View) {
		binding.apply {
			btWriteContainer.applyBottomInsets()
			root.applyTopInsets()
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// This calls the private no-argument overload, not the inset-only override above.
		initViews()
		observeViewModel()
	}

	private fun initViews() {
		val binding = binding
		initToolbar()

		setupRecyclerView(binding.rvRequests)

		// Only RequestItem emissions forward their request id; any other item type is ignored.
		// Collection stops with the view lifecycle.
		concatAdapter.awaitPermissionGrant()
			.onEach { item ->
				if (item is RequestItem) {
					viewModel.onItemClicked(item.request.id)
				}
			}
			.launchIn(viewLifecycleOwner.lifecycleScope)

		binding.tabRequests.apply {
			setupTabs(this)
		}

		binding.swipeRefresh.setOnRefreshListener {
			viewModel.refreshRequests()
		}
		binding.button.setOnClickListener {
			viewModel.onWriteClick()
		}
	}

	private fun setupRecyclerView(recyclerView: RecyclerView) {
		recyclerView.layoutManager = LinearLayoutManager(requireContext())
		recyclerView.adapter = concatAdapter
		// Spacing is set per item view type, so each listed type gets its own offsets.
		recyclerView.addItemDecoration(
			SpacingItemDecoration()
				.setTypeOffsets(2131362487, 16, 16, 18, 0)
				.setTypeOffsets(2131362485, 16, 16, 18, 0)
		)

		// debounce keeps an idle event only if no other idle event follows within 1500 ms.
		// Scrolling back and forth quickly therefore reports once.
		recyclerView.flowScrollOf()
			// only react once scrolling has stopped
			.filter { it == 0 }
			.debounce(1500)
			.onEach {
				// The elvis fallback only covers a non-linear layout manager; an empty list yields
				// RecyclerView.NO_POSITION (-1) from findLastVisibleItemPosition.
				val lastVisiblePosition =
					(recyclerView.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition()
						?: 0

				viewModel.onMessagesRead(lastVisiblePosition)
			}.launchIn(viewLifecycleOwner.lifecycleScope)
	}

	/**
	 * TODO вот это надо разгрести
	 */
	private fun setupTabs(tabLayout: TabLayout) = with(tabLayout) {
		// This restores the tab that was chosen before the view was recreated.
		if (selectedTabIndex != -1) {
			getTabAt(selectedTabIndex)?.select()
		}
		for (i in 0 until tabCount) {
			val tab = getTabAt(i) ?: continue
			// Badges are created hidden here; updateTabBadges later sets their number and
			// visibility.
			val badge = tab.orCreateBadge ?: continue

			badge.isVisible = false
			badge.badgeGravity = BadgeDrawable.BOTTOM_END
			badge.horizontalOffset = 9.dpToPx()
			badge.verticalOffset = (-12).dpToPx()
			badge.backgroundColor = requireContext().getThemeColor(R.attr.colorError)
		}

		tabSelectedFlow()
			.onEach { tab ->
				selectedTabIndex = tab.position
				// Both tabs share the list: the other tab's requests open at its top, not at this one's scroll offset.
				binding.rvRequests.scrollToPosition(0)
				// Tracking is on only for the first tab (position 0).
				viewModel.setTrackingEnabled(
					tab.position == 0
				)
			}
			.launchIn(viewLifecycleOwner.lifecycleScope)
	}

	private fun observeViewModel() {
		viewModel.run {
			// The button text and the empty-list text both switch with the tracking state.
			observe(trackingEnabledState) { trackingEnabled ->
				binding.button.setText(if (trackingEnabled) 2131953279 else 2131953280)
				binding.tvEmptyList.setText(if (trackingEnabled) 2131953261 else 2131953260)
			}

			observe(loadingState, ::onProgress)

			observe(requestsListFlow) { requestsList ->
				renderRequests(requestsList)
			}

			observe(feedbackVisibleState) { newRequestsCount ->
				updateTabBadges(newRequestsCount)
			}

			// getContentIfNotHandled gives each event out once, so re-observing after a
			// configuration change doesn't dial again.
			messagesLiveData.observe(viewLifecycleOwner) { event ->
				event.getContentIfNotHandled()?.let { messages ->
					when (messages) {
						is ContactLinks.Phone -> {
							Intent(
								Intent.ACTION_DIAL,
								Uri.parse("tel:${messages.number}")
							).also(::startActivity)
						}
					}
				}
			}

			// Premium raises the write-button container from 80 dp to 100 dp above the bottom;
			// layouts without margin params are left alone.
			premiumState.onEach { premium ->
				val margin =
					if (premium) 100.dpToPx() else 80.dpToPx()
				(binding.btWriteContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin =
					margin
			}.launchIn(viewLifecycleOwner.lifecycleScope)
		}

		observeSelection()
	}

	private fun renderRequests(requestsList: List<ServiceRequest>) {
		// Items are built into listAdapter in the view's coroutine scope, but the empty label
		// updates at once from the raw list.
		requestsAdapter.buildItems(viewLifecycleOwner.lifecycleScope, requestsList, listAdapter)
		binding.tvEmptyList.isVisible = requestsList.isEmpty()
	}

	private fun updateTabBadges(newRequestsCount: NewRequestsCount) {
		binding.tabRequests.apply {
			// Tab 1 shows the new-request count and tab 0 the notification count. A count of 0
			// keeps the number but hides the badge.
			getTabAt(1)?.badge?.apply {
				isVisible =
					newRequestsCount.newsRequestsCount > 0
				number = newRequestsCount.newsRequestsCount
			}
			getTabAt(0)?.badge?.apply {
				isVisible =
					newRequestsCount.notificationRequestsCount > 0
				number = newRequestsCount.notificationRequestsCount
			}
		}
	}

	private fun initToolbar() {
		binding.composeView.apply {
			// Disposing on view-tree lifecycle destruction ties the composition to the fragment's
			// view, not to the fragment itself.
			setViewCompositionStrategy(
				ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
			)
			setContent {
				AppTheme {
					val state = viewModel.toolbarState.collectAsState().value
					// Either the premise selector or the older toolbar is shown; both open the
					// same screen, and the selector also dismisses itself.
					if (state.showPremiseSelector) {
						GlobalNavigationTopBar { _, onDismiss ->
							PremiseItem(
								state.premise,
								onClick = {
									viewModel.openJalreVoScreen()
									onDismiss()
								}
							)
						}
					} else {
						JalreVoToolbarOld(
							state.title ?: "",
							viewModel::openJalreVoScreen
						)
					}
				}
			}
		}
	}

	/**
	 * A pull-to-refresh has its own spinner, so the centre progress shows only for other loads.
	 * Example: loading true while refreshing gives progress hidden; loading false then stops the
	 * refresh indicator.
	 */
	private fun onProgress(it: Boolean) = with(binding) {
		progress.isVisible =
			!swipeRefresh.isRefreshing && it
		if (!it) swipeRefresh.isRefreshing = false
	}

	companion object {

		fun create() = UserRequestsFragment()
	}

	private fun selectTabAt(position: Int) {
		val tabLayout = binding.tabRequests
		tabLayout.selectTab(tabLayout.getTabAt(position))
	}

	private fun observeSelection() {
		// Only Flag.Active maps to a tab (index 1); every other state is logged and leaves the
		// selection unchanged.
		tabsViewModel.stateFlow
			.onEach { event ->
				val index = when (event) {
					is Flag.Active -> 1
					else -> null
				}
				if (index != null) {
					selectTabAt(index)
				} else {
					Logger.tag("UserRequestsFragment").log("Tab not found. Selection event: $event")
				}
			}
			.launchIn(viewLifecycleOwner.lifecycleScope)
	}
}
