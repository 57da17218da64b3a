package paging

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest
import ui.state.Event

abstract class PagedLoader<Value : Any, Key : Any, Error>(
    scope: CoroutineScope,
    private val getItemsState: Key?,
    private val fetcher: suspend (Key) -> Value,
    private val nexPageStrategy: (Value)->(Key?),
    private val contentListStrategy: (Value)->(List<Any>)){


    private var nextKey: Key? = null
    private val getResultState = MutableStateFlow(PageTrigger(getItemsState))
    /**
     * transformLatest cancels an unfinished fetch when a new trigger arrives, so only the latest
     * key's events are emitted. The catch sits on the inner flow so a failed fetch becomes a
     * failed event and later triggers still run. Sharing starts with the first collector, the
     * loader's own in init, so it gets even a fetch that ends before it suspends; there is no
     * replay, so later collectors miss earlier events.
     */
    private val getKey: SharedFlow<Resource<Any>> = getResultState.transformLatest { trigger ->
        emitAll(flow {
            // A null key means there is no page to fetch.
            if (trigger.page == null) emit(Resource.empty())
            else {
                emit(Resource.loading(trigger.page))
                val response = fetcher(trigger.page as Key)
                emit(Resource.success(response, trigger.page))
            }
        }.catch { cause -> emit(Resource.failed(cause, trigger.page)) })
    }.distinctUntilChanged().shareIn(scope, SharingStarted.Lazily)

    private val items = MutableStateFlow<MutableList<Any>?>(null)
    private val result = MutableStateFlow<Event<List<Any>>?>(null)


    init {
        getKey.filter { state -> state.isSuccess }.onEach { state ->
            nextKey = nexPageStrategy(state.requireData() as Value)
            val list = contentListStrategy(state.requireData() as Value)
            // An event for the first-page key replaces the list. Any other key appends its page,
            // and result then carries only that page.
            if (state.value == getItemsState) items.value = list.toMutableList()
            else {items.value?.addAll(list)
                result.value = Event(list)}
        }.launchIn(scope)
    }


    fun getItems(): Flow<MutableList<Any>?> = items.asStateFlow()
    fun filteredResults() = getKey.filter { it.value == getItemsState && it.isFailed }.map { it.requireError() }
    fun loadingFlow() = getKey.map { it.isLoading && it.value == getItemsState }
    fun restoreState(){
        // A null next key leaves the trigger unchanged.
        nextKey?.let { getResultState.value = PageTrigger(it) }
    }

    fun loadStates(): Flow<LoadState> {
        return getKey.map { val state = when {
                // First-page events always map to IDLE here. Their loading and failure states are
                // reported by loadingFlow and filteredResults instead.
                it.value == getItemsState -> LoadState.IDLE
                it.isEmpty -> LoadState.END_OF_LIST
                it.isLoading -> LoadState.PROGRESS
                it.isFailed -> LoadState.ERROR
                else -> LoadState.IDLE
            }
            state
        }
    }

    fun getResult(): Flow<Event<List<Any>>?> = result.asStateFlow()

    fun reset(){
        getResultState.value =  PageTrigger(getItemsState)
    }

    fun clearError(){
        getResultState.value = getResultState.value.copy(getResultState.value.page)
    }
}
