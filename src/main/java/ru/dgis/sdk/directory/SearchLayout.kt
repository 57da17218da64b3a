/*
 * A search-and-suggest panel view. It inflates its layout when constructed. When attached to a
 * window, it gets a SearchViewModel from the view tree and wires up the input view, the list
 * adapter and the close button. It then collects the model's UI state while the lifecycle is
 * RESUMED, showing or hiding the result list and the loading indicator. Public calls made before
 * the model exists run as supportScope coroutines that await deferredViewModel, so they take
 * effect once attach completes it. Detaching clears the model's callbacks and cancels both the
 * state collection and the support scope.
 */
package ru.dgis.sdk.directory

import K7.Attachment
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import ru.dgis.sdk.R
import ru.dgis.sdk.databinding.DgisSearchAndSuggestLayoutBinding
import ru.dgis.sdk.ui.dp

class SearchLayout : LinearLayout {

    internal lateinit var viewModel: SearchViewModel
    private lateinit var lifecycleOwner: LifecycleOwner
    private lateinit var lifecycleScope: LifecycleCoroutineScope
    /**
     * Holds the uiState collection started in onAttachedToWindow. It is cancelled and reset to
     * null on detach.
     */
    private var uiStateJob: Job? = null

    /**
     * Created eagerly so that calls made before attach can queue work. It is null between a detach
     * and the next attach, and in that gap every supportScope?.launch call is silently skipped. It
     * has no dispatcher, so its coroutines run on Dispatchers.Default.
     */
    private var supportScope: CoroutineScope? = CoroutineScope(SupervisorJob())
    /**
     * Only the first complete() takes effect. On a later attach complete() returns false, and
     * awaiters keep receiving the first model even though the viewModel field takes the new
     * lookup.
     */
    private val deferredViewModel = CompletableDeferred<SearchViewModel>()
    /**
     * attachToRoot is true, so the inflated layout is added as a child of this view right away.
     */
    internal val binding = DgisSearchAndSuggestLayoutBinding.inflate(
        LayoutInflater.from(context.contextWrapper()),
        this,
        true,
    )

    internal val searchInputView = binding.dgisSearchInputView
    internal val recyclerView = binding.dgisSearchResultsView
    internal val searchAndSuggestRVAdapter = SearchAndSuggestsAdapter()
    internal val loadingIndicator = binding.dgisSearchLoadingIndicator
    /**
     * The local source of truth. Each add or remove pushes the whole list to the model.
     */
    private val searchViewCallbacks = mutableListOf<SearchViewCallback>()
    /**
     * Fixed by whichever constructor ran, and handed to the view model factory.
     */
    private val initOptions: SearchOptions

    constructor(context: Context) : super(context) {
        initOptions = SearchOptions()
    }

    constructor(context: Context, options: SearchOptions) : super(context) {
        initOptions = options
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initOptions = SearchOptions.fromAttributes(context, attrs)
    }

    /**
     * With UNDISPATCHED, the coroutine runs synchronously up to its first suspension. If the model
     * is already available, the clear therefore finishes before onDetachedFromWindow cancels the
     * scope.
     */
    private fun clearSearchViewCallbacksInVM() {
        supportScope?.launch(start = CoroutineStart.UNDISPATCHED) {
            deferredViewModel.await().setSearchViewCallbacks(emptyList())
        }
    }

    private fun hideKeyboard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken, 0)
    }

    private fun initViewModel() {
        // The !! throws if the view tree has no ViewModelStoreOwner. This view must therefore be
        // attached inside a tree that sets one.
        val viewModel = ViewModelProvider(
            findViewTreeViewModelStoreOwner()!!,
            SearchViewModel.Factory(initOptions),
        )[SearchViewModel::class.java]

        this.viewModel = viewModel
        deferredViewModel.complete(viewModel)

        searchInputView.setViewModel(viewModel)
        searchAndSuggestRVAdapter.addAdapterItemCallback(
            viewModel.adapterItemCallback,
        )
    }

    private fun setSearchViewCallbacksInVM() {
        // The default start dispatches to a background thread, so the model receives the callbacks
        // asynchronously, and only once the deferred is complete.
        supportScope?.launch {
            deferredViewModel.await().setSearchViewCallbacks(searchViewCallbacks)
        }
    }

    /**
     * Adds a callback for the search event
     */
    fun addSearchViewCallback(callback: SearchViewCallback) {
        searchViewCallbacks.add(callback)
        setSearchViewCallbacksInVM()
    }

    /**
     * Clears all search callbacks
     */
    fun clearSearchViewCallbacks() {
        searchViewCallbacks.clear()
        clearSearchViewCallbacksInVM()
    }

    /**
     * Access to search engine settings via [SearchViewConfigurator].
     */
    fun configureSearchEngine(block: SearchViewConfigurator.() -> Unit) {
        supportScope?.launch {
            // The configuration block runs on a Default-dispatcher thread, not the main thread,
            // after the model becomes available.
            block(deferredViewModel.await() as SearchViewConfigurator)
        }
    }

    /**
     * Hides the search results
     */
    fun hideResults() {
        // Hiding the keyboard and clearing focus happen immediately. Hiding the results waits for
        // the model.
        hideKeyboard()
        supportScope?.launch {
            deferredViewModel.await().hideSearchResults()
        }
        binding.dgisSearchInputView.clearFocus()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Restores the scope that the last detach cancelled and nulled.
        if (supportScope == null) {
            supportScope = CoroutineScope(SupervisorJob())
        }

        // Throws if no LifecycleOwner is set on the view tree.
        lifecycleOwner = findViewTreeLifecycleOwner()!!
        lifecycleScope = lifecycleOwner.lifecycleScope

        initViewModel()
        binding.dgisSearchCloseButton.setOnClickListener { viewModel.closeSearch() }

        // Setting the adapter marks the list as configured. A re-attach therefore adds no second
        // divider decoration or scroll listener.
        if (recyclerView.adapter == null) recyclerView.apply {
            addItemDecoration(Attachment(context, LinearLayoutManager.VERTICAL).also { attachment ->
                attachment.setDividerColor(
                    TypedValue().also {
                        // resolveRefs is true, so data holds the final color value the theme
                        // attribute points to.
                        context.theme.resolveAttribute(
                            R.attr.dgis_searchPrimaryBackgroundColor,
                            it,
                            true
                        )
                    }.data
                )
                attachment.setDividerInsetStart(context.dp(56))
                attachment.setLastItemDecorated(false)
                attachment.setDividerThickness(context.dp(1))
            })
            adapter = searchAndSuggestRVAdapter
            layoutManager = LinearLayoutManager(context)

            addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)

                        // Hide the keyboard once the user starts dragging the list
                        if (newState == 1) {
                            hideKeyboard()
                        }
                    }
                }
            )
        }

        // repeatOnLifecycle restarts the collection on each resume and cancels it whenever the
        // lifecycle drops below RESUMED.
        uiStateJob = lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.collect { state ->
                    when (state) {
                        SearchUiState.Loading -> {
                            recyclerView.visibility = GONE
                            loadingIndicator.visibility = VISIBLE
                        }

                        is SearchUiState.Success -> {
                            val cards = state.value
                            // Visibility switches only in the commit callback, after the diff is
                            // applied, so the list never appears showing stale items.
                            searchAndSuggestRVAdapter.submitList(cards) {
                                recyclerView.visibility = VISIBLE
                                loadingIndicator.visibility = GONE
                            }
                        }

                        SearchUiState.NoResults -> {
                            loadingIndicator.visibility = GONE
                            recyclerView.visibility = GONE
                        }

                        is SearchUiState.UpdatedQueryFromSuggest -> {
                            // Both the list and the spinner are shown while the query text is
                            // rewritten from the chosen suggestion.
                            recyclerView.visibility = VISIBLE
                            loadingIndicator.visibility = VISIBLE
                            searchInputView.updateQueryTextFromSuggest(
                                state.text,
                                state.shouldUpdateQuery
                            )
                        }

                        SearchUiState.SearchClosed -> {
                            // Removes the inflated content from this layout, while this view
                            // itself stays in its parent.
                            removeView(binding.root)
                        }
                    }
                }
            }
        }

        // Pushes callbacks that were added before attach, or that were cleared by a previous
        // detach.
        setSearchViewCallbacksInVM()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Must run before the scope is cancelled below. Otherwise the launch would be skipped or
        // cancelled before clearing anything.
        clearSearchViewCallbacksInVM()
        uiStateJob?.cancel()
        uiStateJob = null
        supportScope?.cancel()
        supportScope = null
    }

    /**
     * Removes a callback for search event
     */
    fun removeSearchViewCallback(callback: SearchViewCallback) {
        searchViewCallbacks.remove(callback)
        setSearchViewCallbacksInVM()
    }

    /**
     * Connects speech recognition.
     */
    fun setupSpeechRecognition(speechRecognizer: SpeechRecognizer?) {
        // Forwards the recognizer as given, null included, to the input view.
        binding.dgisSearchInputView.setupSpeechRecognition(speechRecognizer)
    }
}
