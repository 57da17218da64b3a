/*
 * Shows a paged list of notifications and passes taps, scroll positions and refresh gestures to
 * NotificationsViewModel. onViewCreated first wires the RecyclerView, then subscribes to the view
 * model's states, and their emissions rebuild or patch the rows in itemAdapter. A second adapter,
 * footerAdapter, holds the loading-more row, which is added when the endless scroll listener asks
 * for the next page. Each notifications update re-creates that listener, and each resume marks all
 * notifications read.
 */
package notifications

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.base.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.mikepenz.fastadapter.scroll.EndlessRecyclerOnScrollListener
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.FragmentNotificationsBinding
import app.feed.items.NotificationItem
import com.beldevia.data.model.domain.notifications.Notification
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.listing.LoadingMoreItem
import logging.Logger
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import listevents.itemEvents
import recycler.flowScrollOf
import britelor.ScreenViewModel
import app.ids.SpacingItemDecoration
import ui.updateRefreshing
import app.util.throttle

class NotificationsFragment : BaseFragment() {

    override val layoutResId = R.layout.fragment_notifications

    override val themeResId = R.style.FullscreenDialogSystemTheme

    /**
     * Does nothing; all view setup is done in onViewCreated instead.
     */
    override fun initViews(view: View) = Unit

    private val viewModel by viewModel<NotificationsViewModel>()
    /**
     * Koin's sharedViewModel resolves ScreenViewModel from the host activity, so calls on it reach
     * state that lives beyond this fragment.
     */
    private val sharedViewModel by sharedViewModel<ScreenViewModel>()

    private val binding by viewBinding<FragmentNotificationsBinding>()
    private val itemAdapter = ItemAdapter<GenericItem>()
    private val footerAdapter = ItemAdapter<GenericItem>()
    /**
     * footerAdapter is registered at order 1, after itemAdapter, so the loading footer is placed
     * after the notification rows.
     */
    private val fastAdapter = FastAdapter.with<GenericItem>(itemAdapter).addAdapter(1, footerAdapter)
    /**
     * lazy builds the mapper on first use rather than while the fragment is constructed; opening a
     * premise from a row goes to viewModel.openPremise.
     */
    private val notificationsAdapter by lazy { NotificationsMapper(viewModel::openPremise) }
    /**
     * Kept so the next setupLoadMoreListener call can detach this listener before attaching a new
     * one.
     */
    private var loadMoreListener: EndlessRecyclerOnScrollListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()
        bindObservers()
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, not only when the screen first appears.
        viewModel.markAllRead()
    }

    private fun setupRecyclerView() = with(binding) {
        recycler.layoutManager = LinearLayoutManager(requireContext())
        recycler.adapter = fastAdapter
        recycler.addItemDecoration(
            SpacingItemDecoration()
                .setTypeOffsets(R.id.item_premise_stand_alone, 16, 16, 12, 0)
                .setTypeOffsets(R.id.item_event, 32, 32, 32, 0)
        )

        // Reports the list position once scrolling has stopped
        recycler.flowScrollOf()
            .filter { it == RecyclerView.SCROLL_STATE_IDLE }
            .debounce(1500)
            .onEach {
                (recycler.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()?.let { viewModel.onPageChanged(it) }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Only clicks on NotificationItem rows reach the view model; clicks on the footer or other
        // row types are dropped by filterIsInstance.
        fastAdapter.itemEvents().throttle(300)
            .filterIsInstance<NotificationItem>()
            .onEach { viewModel.onNotificationClick(it.notification) }.launchIn(viewLifecycleOwner.lifecycleScope)

        // For LoadingMoreItem rows the hook binds to the load-more button alone, and onBindMany
        // returns null for them, so a tap on that button calls retry.
        fastAdapter.addEventHook(object : ClickEventHook<GenericItem>() {

            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is LoadingMoreItem.ViewHolder) viewHolder.binding.loadMoreButton else super.onBind(viewHolder)
            }

            override fun onBindMany(viewHolder: RecyclerView.ViewHolder): List<View>? {
                return if (viewHolder is LoadingMoreItem.ViewHolder) null else super.onBindMany(viewHolder)
            }

            override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<GenericItem>, item: GenericItem) {
                viewModel.retry()
            }
        })
        // The spinner for this gesture is turned off by the pagerState observer, not here.
        srlNotification.setOnRefreshListener { viewModel.refreshPage() }
        setupLoadMoreListener()
    }

    private fun setupLoadMoreListener() {
        // Removing the old listener first keeps a single listener on the recycler, since this
        // method runs at setup and after every notifications update.
        loadMoreListener?.run { binding.recycler.removeOnScrollListener(this) }
        val listener = object : EndlessRecyclerOnScrollListener(1) {
            // The footer is added before loadNextPage, so the loading row is already shown while
            // the request runs; it is given pagingState.
            override fun onLoadMore(currentPage: Int) {
                // Shows the loading footer once; the first argument is a string resource id
                if (footerAdapter.itemList.isEmpty) footerAdapter.add(
                    LoadingMoreItem(
                        2131952913, viewModel.pagingState
                    )
                )
                Logger.debug("TESTING call load more")
                viewModel.loadNextPage()
            }
        }
        binding.recycler.addOnScrollListener(listener)
        loadMoreListener = listener
    }

    private fun bindObservers() = with(viewModel) {
        // Only a true value shows loading, so null and false both hide the indicators.
        pagerState.observe { isLoading ->
            binding.updateRefreshing(isLoading == true)
        }
        // A null list counts as empty: the empty-state text is shown and the rows are cleared.
        notificationsState.observe { notifications ->
            binding.updateNotifications(notifications.orEmpty())
        }
        filtersState.observe(viewLifecycleOwner) { event ->
            val items = event?.getContentIfNotHandled() ?: return@observe
            notificationsAdapter.buildPageItems(viewLifecycleOwner.lifecycleScope, items.filterIsInstance<Notification>(), itemAdapter)
        }
        filterState.observe(viewLifecycleOwner) { event ->
            val state = event.getContentIfNotHandled() ?: return@observe
            // Only Outcome.Empty is handled, and any other outcome is ignored; for Empty, onRetry
            // runs before onDecline.
            when (state) {
                is Outcome.Empty -> {
                    // Meters data is required: the shell opens the meters page, as for Event.METERS in MainNavigator
                    sharedViewModel.onRetry()
                    sharedViewModel.onDecline()
                }
            }
        }

        npsState.observe(viewLifecycleOwner) { event ->
            val id = event.getContentIfNotHandled() ?: return@observe
            // Redraws just the row whose notification id matches; if no row matches, nothing
            // happens. For example, a match at adapter position 3 leads to
            // notifyAdapterItemChanged(3).
            itemAdapter.itemList.items.firstOrNull { it is NotificationItem && it.notification.id == id }
                ?.let {
                    val index = fastAdapter.getPosition(it)
                    fastAdapter.notifyAdapterItemChanged(index)
                }
        }
    }

    private fun FragmentNotificationsBinding.updateRefreshing(isLoading: Boolean) {
        // The explicit fragment receiver selects the imported helper, which gets both the progress
        // view and the swipe layout.
        this@NotificationsFragment.updateRefreshing(isLoading, progress, srlNotification)
    }

    private fun FragmentNotificationsBinding.updateNotifications(notifications: List<Notification>) {
        tvNoNotifications.isVisible = notifications.isEmpty()
        if (notifications.isNotEmpty()) {
            // A non-empty list is built with the recycler; an empty one only clears itemAdapter
            // and leaves the footer as it is.
            notificationsAdapter.buildItems(viewLifecycleOwner.lifecycleScope, notifications, itemAdapter, recycler)
        } else itemAdapter.clear()
        // Runs after every update, empty or not, and replaces the listener attached earlier.
        setupLoadMoreListener()
    }

    companion object {
        fun create(): NotificationsFragment = NotificationsFragment()
    }
}
