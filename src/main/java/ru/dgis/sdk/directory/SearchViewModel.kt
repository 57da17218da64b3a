/*
 * Drives a search view: typed text becomes SDK suggest requests, and explicit or suggest-triggered
 * searches become search requests. Both kinds of results are mapped to styled UI items and
 * published through a UI state flow. Query settings are plain fields read whenever a request is
 * built, so a setter only affects later requests. Each new query or search cancels the pending
 * suggest and search futures. Outcomes are reported to registered callbacks through a shared
 * callback manager.
 */
package ru.dgis.sdk.directory

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.util.Objects
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ru.dgis.sdk.DGis
import ru.dgis.sdk.Future
import ru.dgis.sdk.coordinates.GeoPoint
import ru.dgis.sdk.coordinates.GeoRect
import ru.dgis.sdk.coordinates.distance
import ru.dgis.sdk.geometry.point
import ru.dgis.sdk.positioning.LocationService

/**
 * View model behind the search view; it also serves as the SearchViewConfigurator that callers use
 * to tune requests.
 */
internal class SearchViewModel(options: SearchOptions) :
    ViewModel(),
    SearchViewConfigurator {
    /**
     * Own coroutine scope on the main dispatcher, so state updates from the collectors run on the
     * UI thread; it is cancelled in onCleared.
     */
    private val viewModelScope = MainScope()

    /**
     * Replaced wholesale by setSearchType; requests already in flight keep the manager that
     * created them.
     */
    private var searchManager = ru.dgis.sdk.directory.searchManager(options.searchType, DGis.context())
    /**
     * The fields from here to the allowed result types are snapshots taken when a request is
     * built, so changing one never re-runs the current query.
     */
    private var pageSizeFlow = options.pageSize
    private var sortingTypeFlow = options.sortingType
    private var suggestorTypeFlow = options.suggestorType
    private var areaOfInterestFlow: GeoRect? = null
    private var spatialRestrictionsFlow: List<GeoPoint>? = null
    private var allowedSuggestedTypesFlow: List<SuggestedType> = listOf()
    private var allowedSearchResulTypes: List<ObjectType> = listOf()
    /**
     * As a StateFlow it drops a value equal to the current one, so setting the same text twice
     * does not start a second suggest.
     */
    private val queryFlow = MutableStateFlow("")
    /**
     * Ensures Loading is shown only for the first non-empty query after the text was empty; later
     * keystrokes keep the previous list on screen until new suggests arrive.
     */
    private var isSuggestEmittingForFirstTime = true

    /**
     * Latest mapped suggest or search items, combined with visibility in init to produce the
     * Success or NoResults state.
     */
    private val _currentItems = MutableStateFlow<List<SearchOrSuggestUiItem>>(listOf())
    private val _uiState = MutableStateFlow<SearchUiState>(SearchUiState.NoResults)

    private val _isResultsVisible = MutableStateFlow(false)

    /**
     * When null, no distances are computed for search or suggest items.
     */
    private var locationSource: LocationService? = null

    val uiState: StateFlow<SearchUiState>
        get() = _uiState

    /**
     * Kept so the collector, runSearch and hideSearchResults can cancel an outstanding request
     * when it becomes stale.
     */
    private var suggestFuture: Future<SuggestResult>? = null
    private var searchFuture: Future<SearchResult>? = null

    /**
     * Given to the list adapter; the three suggest handler checks are independent ifs, so each
     * flag that is set runs its branch.
     */
    val adapterItemCallback = object : AdapterItemCallback {
        override fun searchItemTappedCallback(item: SearchOrSuggestUiItem.SearchUiItem) {
            // canRetriggerSuggest = false lets the view put the chosen title into the field
            // without starting a new suggest round.
            _uiState.value = SearchUiState.UpdatedQueryFromSuggest(item.title.toString(), canRetriggerSuggest = false)
            searchViewCallbackManager.notifyCallbacks { searchViewCallback ->
                searchViewCallback.directoryObjectChosen(item.directoryObject)
            }
        }

        override fun suggestItemTappedCallback(item: SearchOrSuggestUiItem.SuggestUiItem) {
            if (item.handler.isObjectHandler) {
                _uiState.value = SearchUiState.UpdatedQueryFromSuggest(item.title.toString(), canRetriggerSuggest = false)
                searchViewCallbackManager.notifyCallbacks { searchViewCallback ->
                    searchViewCallback.directoryObjectChosen(item.handler.asObjectHandler!!.item)
                }
            }
            if (item.handler.isPerformSearchHandler) {
                _uiState.value = SearchUiState.UpdatedQueryFromSuggest(item.title.toString(), canRetriggerSuggest = false)
                // Runs the SDK-provided query with the current page size, area, restrictions and
                // sorting applied on top.
                performSearch(item.handler.asPerformSearchHandler!!.searchQuery)
            }
            if (item.handler.isIncompleteTextHandler) {
                val currentQuery = queryFlow.value
                // Only this branch allows a retrigger, so the completed text can flow back through
                // setQuery and fetch suggests for it.
                _uiState.value = SearchUiState.UpdatedQueryFromSuggest(
                    item.handler.asIncompleteTextHandler!!.queryText,
                    canRetriggerSuggest = true,
                )
                Objects.toString(currentQuery)
            }
        }
    }

    /**
     * Declared after adapterItemCallback, which is safe because the object only reads this
     * property when an item is tapped.
     */
    private val searchViewCallbackManager = CallbackManager<SearchViewCallback>()

    init {
        viewModelScope.launch {
            // stateIn keeps this combine collected for the scope's lifetime, so every change to
            // items or visibility rewrites the UI state.
            _currentItems.combine(_isResultsVisible) { items, isResultsVisible ->
                if (items.isEmpty() || !isResultsVisible) {
                    _uiState.value = SearchUiState.NoResults
                } else {
                    _uiState.value = SearchUiState.Success(items)
                }
            }.stateIn(viewModelScope)
        }
        viewModelScope.launch {
            // Each new query cancels both outstanding requests first, so a late result from older
            // text never overwrites the list.
            queryFlow.collect { query ->
                suggestFuture?.cancel()
                searchFuture?.cancel()
                if (query.isNotEmpty()) {
                    if (isSuggestEmittingForFirstTime
                    ) {
                        _uiState.value = SearchUiState.Loading
                        isSuggestEmittingForFirstTime = false
                    }
                    val suggestQueryBuilder =
                        SuggestQueryBuilder
                            .fromQueryText(query)
                            .setLimit(pageSizeFlow)
                            .setAreaOfInterest(areaOfInterestFlow)
                            .setSuggestorType(suggestorTypeFlow)
                            .setSpatialRestriction(spatialRestrictionsFlow)
                    // An empty list means no type filter, so the builder is left with its own
                    // default.
                    if (allowedSuggestedTypesFlow.isNotEmpty()) {
                        suggestQueryBuilder.setAllowedResultTypes(allowedSuggestedTypesFlow)
                    }
                    val suggestQuery = suggestQueryBuilder.build()
                    suggestFuture = searchManager.suggest(suggestQuery)
                    // Callbacks run when the future finishes; the stored future is replaced on the
                    // next query.
                    suggestFuture
                        ?.onComplete(
                            { result ->
                                if (result.suggests.isEmpty()) {
                                    _currentItems.value = listOf()
                                }
                                _currentItems.value = result.suggests.map { toSuggestUiItem(it) }
                            },
                            { throwable ->
                                _currentItems.value = listOf()
                                searchViewCallbackManager.notifyCallbacks { searchViewCallback ->
                                    searchViewCallback.searchAborted()
                                }
                            },
                        )
                } else {
                    // Cleared text empties the list, tells callbacks the search was aborted and
                    // re-arms the one-time Loading state.
                    suggestFuture?.cancel()
                    _currentItems.value = listOf()
                    searchViewCallbackManager.notifyCallbacks { searchViewCallback ->
                        searchViewCallback.searchAborted()
                    }
                    isSuggestEmittingForFirstTime = true
                }
            }
        }
    }

    /**
     * Searches for the current text in queryFlow, applying the same settings that suggest requests
     * use.
     */
    fun performSearch() {
        val searchQueryBuilder =
            SearchQueryBuilder
                .fromQueryText(queryFlow.value)
                .setPageSize(pageSizeFlow)
                .setAreaOfInterest(areaOfInterestFlow)
                .setSpatialRestriction(spatialRestrictionsFlow)
                .setSortingType(sortingTypeFlow)
        if (allowedSearchResulTypes.isNotEmpty()) {
            searchQueryBuilder.setAllowedResultTypes(allowedSearchResulTypes)
        }
        runSearch(searchQueryBuilder.build())
    }

    /**
     * Starts from a query produced by a suggest; the builder calls override its page size, area,
     * restrictions and sorting with this view model's current values.
     */
    private fun performSearch(query: SearchQuery) {
        val searchQueryBuilder =
            SearchQueryBuilder
                .fromQuery(query)
                .setPageSize(pageSizeFlow)
                .setAreaOfInterest(areaOfInterestFlow)
                .setSpatialRestriction(spatialRestrictionsFlow)
                .setSortingType(sortingTypeFlow)
        if (allowedSearchResulTypes.isNotEmpty()) {
            searchQueryBuilder.setAllowedResultTypes(allowedSearchResulTypes)
        }
        runSearch(searchQueryBuilder.build())
    }

    // NB: если вдруг когда-то станет возможной ситуация с пересечением matchedParts
    // то логику надо доработать
    private fun boldMatchedSubstrings(
        text: String,
        matchedParts: List<MarkedUpTextSpan>,
    ): SpannedString {
        val textBytes: ByteArray = text.toByteArray() // NB: взял дефолтную кодировку

        val attributed: Spannable = SpannableString.valueOf(text)

        matchedParts.forEach {
            // Offsets and lengths are treated as byte positions in the UTF-8 encoding, Kotlin's
            // default for toByteArray. For "Café bar" with offset 6 and length 3, the six bytes
            // before the offset decode to five chars, so chars 5 to 8 ("bar") become bold.
            val matched = textBytes
                .copyOfRange(it.offset.toInt(), it.offset.toInt() + it.length.toInt())
                .decodeToString()
            // The char index is the decoded length of the bytes before the offset, so a repeated
            // substring is bolded at the matched position.
            val i = textBytes.copyOfRange(0, it.offset.toInt()).decodeToString().length
            // Spans are applied in list order; overlapping parts would stack bold styles on the
            // same range.
            attributed.setSpan(
                StyleSpan(Typeface.BOLD),
                i,
                i + matched.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
            )
        }

        return SpannedString(attributed)
    }

    /**
     * Cancels both pending requests so only this search can update the list and fire callbacks.
     */
    private fun runSearch(query: SearchQuery) {
        suggestFuture?.cancel()
        searchFuture?.cancel()
        searchFuture = searchManager.search(query)
        searchFuture
            ?.onComplete({ result ->
                result.firstPage?.let { firstPage ->
                    _currentItems.value =
                        firstPage.items.map {
                            toSearchUiItem(it)
                        }
                    searchViewCallbackManager.notifyCallbacks { searchViewCallback ->
                        searchViewCallback.searchCompletedSuccessfully(firstPage.items)
                    }
                }
                    ?: run {
                        _currentItems.value = listOf()
                        searchViewCallbackManager.notifyCallbacks { searchViewCallback ->
                            searchViewCallback.searchCompletedSuccessfully(listOf())
                        }
                    }
            }, { throwable ->
                _currentItems.value = listOf()
                // A null exception message is passed as an empty string.
                searchViewCallbackManager.notifyCallbacks { searchViewCallback ->
                    searchViewCallback.searchCompletedWithException(throwable.message ?: "")
                }
            })
    }

    private fun toSearchUiItem(directoryObject: DirectoryObject): SearchOrSuggestUiItem.SearchUiItem {
        // Distance is present only when both a last location and a marker position exist;
        // otherwise it stays null.
        val distance = locationSource?.lastLocation?.let { location ->
            directoryObject.markerPosition?.point?.distance(
                GeoPoint(location.latitude, location.longitude),
            )?.let { getFormattedKm(it) }
        }
        val titleAttributed = SpannableStringBuilder()
        val titleStart = titleAttributed.length
        titleAttributed.append(directoryObject.title)
        val titleEnd = titleAttributed.length
        // The whole title is bold, unlike suggest items, where only matched parts are bold.
        titleAttributed.setSpan(StyleSpan(Typeface.BOLD), titleStart, titleEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        val subtitleAttributed = SpannableStringBuilder()
        subtitleAttributed.append(directoryObject.subtitle)

        return SearchOrSuggestUiItem.SearchUiItem(
            directoryObject = directoryObject,
            title = SpannedString(titleAttributed),
            subtitle = SpannedString(subtitleAttributed),
            formattedDistance = distance,
            dgisId = directoryObject.id,
        )
    }

    /**
     * Builds a suggest row with match highlighting and an optional distance.
     */
    private fun toSuggestUiItem(suggest: Suggest): SearchOrSuggestUiItem.SuggestUiItem {
        val lastLocation = locationSource?.lastLocation
        var formattedDistance: String? = null
        // directoryObject and the distance are filled in only for object handlers when a last
        // location exists, so without a location provider even object suggests carry a null
        // directoryObject.
        val directoryObject = if (suggest.handler.isObjectHandler && lastLocation != null) {
            formattedDistance = suggest.handler.asObjectHandler!!.item.markerPosition?.point?.distance(
                GeoPoint(lastLocation.latitude, lastLocation.longitude),
            )?.let { distance -> getFormattedKm(distance) }
            suggest.handler.asObjectHandler!!.item
        } else {
            null
        }

        val attributedTitle = boldMatchedSubstrings(suggest.title.text, suggest.title.matchedParts)
        val attributedSubtitle =
            boldMatchedSubstrings(suggest.subtitle.text, suggest.subtitle.matchedParts)

        return SearchOrSuggestUiItem.SuggestUiItem(
            title = attributedTitle,
            subtitle = attributedSubtitle,
            handler = suggest.handler,
            formattedDistance = formattedDistance,
            directoryObject = directoryObject,
        )
    }

    /**
     * Callbacks are notified before the state changes to SearchClosed.
     */
    fun closeSearch() {
        searchViewCallbackManager.notifyCallbacks { searchViewCallback ->
            searchViewCallback.searchClosed()
        }
        _uiState.value = SearchUiState.SearchClosed
    }

    /**
     * Hides results and drops pending work; the items stay cached, so showSearchResults can bring
     * them back.
     */
    fun hideSearchResults() {
        suggestFuture?.cancel()
        searchFuture?.cancel()
        _isResultsVisible.value = false
    }

    /**
     * Stops both collectors; futures already running are not touched here.
     */
    override fun onCleared() {
        viewModelScope.cancel()
    }

    override fun setAllowedSearchResultTypes(allowedSearchResultTypes: List<ObjectType>) {
        allowedSearchResulTypes = allowedSearchResultTypes
    }

    override fun setAllowedSuggestedTypes(allowedSuggestedTypes: List<SuggestedType>) {
        allowedSuggestedTypesFlow = allowedSuggestedTypes
    }

    override fun setAreaOfInterest(rect: GeoRect?) {
        areaOfInterestFlow = rect
    }

    override fun setLocationProvider(provider: LocationService?) {
        locationSource = provider
    }

    override fun setPageSize(size: Int) {
        pageSizeFlow = size
    }

    /**
     * Visibility is set first, so the combine shows results as soon as items arrive for this
     * query.
     */
    fun setQuery(query: String) {
        _isResultsVisible.value = true
        queryFlow.value = query
    }

    /**
     * Takes effect from the next suggest or search; the current list is not refreshed.
     */
    override fun setSearchType(type: SearchType) {
        searchManager = ru.dgis.sdk.directory.searchManager(type, DGis.context())
    }

    fun setSearchViewCallbacks(callbacks: List<SearchViewCallback>) {
        searchViewCallbackManager.setCallbacks(callbacks)
    }

    override fun setSortingType(sortingType: SortingType) {
        sortingTypeFlow = sortingType
    }

    override fun setSpatialRestrictions(spatialRestriction: List<GeoPoint>?) {
        spatialRestrictionsFlow = spatialRestriction
    }

    override fun setSuggestorType(suggestorType: SuggestorType) {
        suggestorTypeFlow = suggestorType
    }

    fun showSearchResults() {
        _isResultsVisible.value = true
    }

    /**
     * Needed because the view model takes SearchOptions in its constructor; it ignores modelClass
     * and always builds a SearchViewModel.
     */
    class Factory(private val options: SearchOptions) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return SearchViewModel(options) as T
        }
    }
}
