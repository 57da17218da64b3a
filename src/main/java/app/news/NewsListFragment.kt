/*
 * Shows a paged news feed with an inline search box. It turns view model streams into list
 * contents, loading and empty states, and a highlighted search result summary. onViewCreated
 * builds the RecyclerView, its adapters and its input listeners before it subscribes to the view
 * model, so every view and adapter exists before the first emission arrives. Feed rows live in
 * itemAdapter and footerAdapter holds the loading-more row, and fastAdapter serves both. Feed
 * state comes from newsViewModel, while search visibility is shared with the parent fragment
 * through searchViewModel.
 */
package app.news

import timber.log.Timber

import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.clicks.itemClicks
import app.ids.SpacingItemDecoration
import app.ids.getColorFromAttr
import app.ids.hideKeyboard
import app.ids.highlight
import app.ids.showKeyboard
import app.ids.showLoading
import app.listing.LoadingMoreItem
import app.listing.setItems
import app.listing.updateItems
import app.feed.items.NewsItem
import app.feed.items.NewsLormeRioItem
import app.feed.items.QuizItem
import news.NewsViewModel
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.FragmentNewsListBinding
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.base.BaseFragment
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.mikepenz.fastadapter.scroll.EndlessRecyclerOnScrollListener
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.ItemAdapter

class NewsListFragment : BaseFragment() {
    /**
     * Kept so that setupLoadMore can detach the previous endless-scroll listener before it
     * attaches a new one. Without this, every page of data would add another listener and fire
     * duplicate page loads.
     */
    private var loadMoreListener: EndlessRecyclerOnScrollListener? = null
    private val binding: FragmentNewsListBinding by viewBinding(CreateMethod.BIND)
    private val newsViewModel: NewsFeedViewModel by viewModel()
    /**
     * Resolved lazily from the parent fragment so that this list and its parent work on the same
     * NewsViewModel. The first access requires a parent fragment, or requireParentFragment throws.
     */
    private val searchViewModel: NewsViewModel by lazy {
        requireParentFragment().getViewModel<NewsViewModel>()
    }

    private val itemAdapter = ItemAdapter<GenericItem>()
    /**
     * Kept apart from itemAdapter so that clearing or replacing feed rows never touches the
     * loading-more footer.
     */
    private val footerAdapter = ItemAdapter<GenericItem>()
    private val fastAdapter = FastAdapter.with(itemAdapter)
        .d(1, footerAdapter)

    /**
     * Created on first use and passed as the receiver of setItems and updateItems, always together
     * with itemAdapter.
     */
    private val listAdapter: FilterItem by lazy {
        FilterItem()
    }
    private fun observeViewModel() {
        observe(newsViewModel.isLoadingFlow) {
            bindLoadingState(it)
        }
        observe(newsViewModel.newsPages) {
            bindNewsItems(it)
        }
        // getContentIfNotHandled hands out each payload once, so a value redelivered to a new view
        // lifecycle is not applied a second time.
        newsViewModel.newsStatus.observe(viewLifecycleOwner) {
            val data = it.getContentIfNotHandled()
            data?.let {
                listAdapter.updateItems(viewLifecycleOwner.lifecycleScope, it, itemAdapter)
            }
        }
        // Each payload is converted with toInt and matched against NewsItem ids, and only that row
        // is rebound. For example, if id 42 is found at adapter position 5, only position 5 is
        // notified. A missing item or a position of -1 changes nothing.
        newsViewModel.queryTotalFlow.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let {
                val newsId = it.toInt()
                itemAdapter.itemList.items.find {
                    it is NewsItem && it.news.id == newsId
                }?.let {
                    fastAdapter.getPosition(it).let {
                        if (it != -1) {
                            fastAdapter.notifyAdapterItemChanged(it)
                        }
                    }
                }
            }
        }
        // Built once per observeViewModel call and reused for every result count that follows.
        val highlightColorSpan = ForegroundColorSpan(
            requireContext().getColorFromAttr(R.attr.colorPrimary)
        )
        observe(newsViewModel.queryTotal) {
            bindSearchResultCount(highlightColorSpan, it)
        }
        observe(
            searchViewModel.isSearchVisible
        ) {
            bindSearchVisibility(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        observeViewModel()
    }

    override fun getLayoutRes(): Int = R.layout.fragment_news_list

    override fun getThemeRes(): Int = 2132017613

    override fun initViews(view: View) = Unit

    private fun setupRecyclerView() {
        with(binding) {
            recyclerNews.apply {
                layoutManager = LinearLayoutManager(requireContext())
                setHasFixedSize(true)
                adapter = fastAdapter
                h(
                    SpacingItemDecoration()
                        .addSpacing(R.id.press, 16, 16, 18, 0)
                        .addSpacing(R.id.shares, 16, 16, 18, 0)
                        .addSpacing(R.id.channels, 16, 16, 18, 0)
                        .addSpacing(R.id.loadingMore, 32, 32, 32, 0)
                )
            }
            // Installs the first endless-scroll listener. bindNewsItems replaces it each time new
            // page data arrives.
            setupLoadMore()

            // Reports the first visible position once scrolling has been idle for a while
            oB.c_2.c(recyclerNews)
                .filter { it == 0 }
                .debounce(1500)
                .onEach {
                    // When the layout manager is not a LinearLayoutManager, the event is skipped
                    // and no position is saved.
                    val layout = (recyclerNews.layoutManager as? LinearLayoutManager) ?: return@onEach
                    val firstItemPosition = layout.c2()
                    newsViewModel.saveScrollPosition(firstItemPosition)
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            // All three item types send their news to the same handler. Any other row type, the
            // footer included, matches no branch and is ignored.
            fastAdapter.itemClicks().onEach {
                when (it) {
                    is NewsItem -> newsViewModel.onNewsClicked(it.news)
                    is QuizItem -> newsViewModel.onNewsClicked(it.news)
                    is NewsLormeRioItem -> newsViewModel.onNewsClicked(it.news)
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
            fastAdapter.addEventHook(object : ClickEventHook<GenericItem>() {
                override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                    // For the loading-more row only the retry button is bound, so taps elsewhere
                    // on that row trigger nothing.
                    return if (viewHolder is LoadingMoreItem.ViewHolder) {
                        viewHolder.binding.loadMoreButton
                    } else {
                        super.onBind(viewHolder)
                    }
                }

                override fun onBindMany(viewHolder: RecyclerView.ViewHolder): List<View>? {
                    return if (viewHolder is LoadingMoreItem.ViewHolder) {
                        // Returning null here means the loading-more row gets no extra views bound
                        // beyond the retry button.
                        null
                    } else {
                        super.onBindMany(viewHolder)
                    }
                }

                override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<GenericItem>, item: GenericItem) {
                    // The clicked item and position are not inspected. Any click routed through
                    // this hook retries the page load.
                    newsViewModel.retryLoadMore()
                }
            })

            swipeNews.setOnRefreshListener {
                refreshNews()
            }

            // Typing hides the result summary; the trimmed query goes to the view model after a pause
            qB.a_2.c(etSearch)
                .onEach {
                    // Runs on every emission before the debounce, so a stale result count
                    // disappears at once instead of after the pause.
                    tvSearchResult.isVisible = false
                    etSearch.isVisible = true
                }
                .debounce(700)
                .map { it.toString().trim() }
                .onEach {
                    // The trim above means queries that differ only in surrounding spaces arrive
                    // as the same string, for example " rain " becomes "rain".
                    newsViewModel.setQuery(it)
                }.launchIn(viewLifecycleOwner.lifecycleScope)
        }

        // Tapping the summary switches back to editing and brings up the keyboard.
        binding.tvSearchResult.setOnClickListener {
            binding.tvSearchResult.isVisible = false
            binding.etSearch.isVisible = true
            binding.etSearch.showKeyboard()
        }
        binding.btnSearch.setOnClickListener {
            // Only flips the shared state. The views change in bindSearchVisibility once
            // isSearchVisible emits.
            searchViewModel.toggleSearch()
        }
    }

    private fun bindLoadingState(isLoading: Boolean) {
        if(isLoading) {
            // Hides the empty message while a load runs. Only bindNewsItems shows it again.
            binding.tvNothingFound.isVisible = false
        }
        showLoading(isLoading, binding.progress, binding.swipeNews)
    }

    private fun bindSearchResultCount(
        span: ForegroundColorSpan,
        queryResultInfo: QueryResultInfo,
    ) {

        val query = queryResultInfo.query
        // A null or empty query means no active search, so the summary is hidden and the cursor is
        // restored.
        if (query.isNullOrEmpty()) {
            binding.tvSearchResult.isVisible = false
            binding.etSearch.isCursorVisible = true
            return
        }
        val hits =
            requireContext().resources.getQuantityString(R.plurals.storiesCount, queryResultInfo.count, queryResultInfo.count)
        binding.tvSearchResult.text = SpannableString("$query: $hits").highlight(hits, span)
        binding.tvSearchResult.isVisible = true
        // The cursor stays hidden while the summary covers the search state.
        binding.etSearch.isCursorVisible = false
    }

    private fun refreshNews() {
        newsViewModel.refresh()
    }

    private fun bindSearchVisibility(visible: Boolean) {
        if (visible) {
            binding.frameSearch.isVisible = true
            binding.etSearch.showKeyboard()
        } else {
            // The text is cleared before hiding so that a reopened search starts empty.
            binding.etSearch.setText("")
            binding.etSearch.hideKeyboard()
            binding.frameSearch.isVisible = false
        }
    }


    private fun bindNewsItems(data: NewsData) {
        // A non-empty page replaces the rows. An empty one clears them and picks a message based
        // on whether a query is set.
        if (data.news.isNotEmpty()) {
            listAdapter.setItems(viewLifecycleOwner.lifecycleScope, data.news, itemAdapter, binding.recyclerNews)
            binding.tvNothingFound.isVisible = false
        } else {
            itemAdapter.clear()
            binding.tvNothingFound.setText(
                if (data.query.isEmpty()) {
                    R.string.empty_empty
                } else {
                    R.string.empty_by_filter
                }
            )
            binding.tvNothingFound.isVisible = true
        }

        // A fresh listener starts with its own counters, so load-more can fire again after the
        // list was replaced or emptied.
        setupLoadMore()
    }

    private fun setupLoadMore() {
        loadMoreListener?.let { binding.recyclerNews.removeOnScrollListener(it) }
        val loadMoreListener = object : EndlessRecyclerOnScrollListener(1) {
            override fun onLoadMore(currentPage: Int) {
                // The footer is added only while footerAdapter is empty, so repeated load-more
                // calls never stack footer rows. Nothing here removes it.
                if (footerAdapter.itemList.isEmpty()) {
                    footerAdapter.add(LoadingMoreItem(R.string.auth_error, newsViewModel.loadMoreState()))
                }
                Timber.d("TESTING call load more")
                newsViewModel.loadNextPage()
            }
        }
        binding.recyclerNews.addOnScrollListener(loadMoreListener)
        this.loadMoreListener = loadMoreListener
    }

    companion object {
        /**
         * Takes no arguments; the fragment reads all its state from its view models.
         */
        fun newInstance() = NewsListFragment()
    }

}
