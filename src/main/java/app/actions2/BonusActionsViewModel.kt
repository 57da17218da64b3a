/*
 * Loads a service's bonus actions page by page and exposes them to the UI as LiveData, while
 * reporting clicks and scrolls to analytics. A PageDataLoader fetches each page from the
 * repository, and its flows are turned into LiveData tied to viewModelScope. Clicking an action
 * opens an image gallery over the list loaded so far. Errors from the loader's filteredResults are
 * posted to the navigator for as long as the ViewModel lives.
 */
package app.actions2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.BonusesAnalytics
import app.ids.asLiveData
import app.navigation6.ImageGalleryScreen
import com.beldevia.data.model.domain.providedservice.BonusAction
import files.ServiceRepository
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import navigation4.RootNavigator
import navigation4.postError
import paging.PageData
import paging.PageDataLoader

class BonusActionsViewModel(
    private val serviceId: String,
    private val bonusesAnalytics: BonusesAnalytics,
    private val servicesRepository: ServiceRepository,
    private val navigator: RootNavigator,
) : ViewModel() {

    private val pager = PageDataLoader(viewModelScope, 1) { page ->
        val bonuses = servicesRepository.getBonusActions(
            clientId = serviceId,
            page = page,
        )
        // The next page key is given only when the repository reports more data: page 3 with
        // hasNext yields 4, otherwise null.
        PageData(bonuses.actions, if (bonuses.hasNext) page + 1 else null)
    }

    /**
     * filterNotNull drops null emissions, so this LiveData only ever holds a list.
     */
    val actions = pager.getItems().filterNotNull().map { it as List<BonusAction> }.asLiveData(viewModelScope.coroutineContext)
    val loading = pager.getResult().asLiveData(viewModelScope.coroutineContext)
    val error = pager.loadingFlow().asLiveData(viewModelScope.coroutineContext)
    val hasMore = pager.loadStates().asLiveData(viewModelScope.coroutineContext)

    init {
        // Collected in viewModelScope, so this stops when the ViewModel is cleared.
        pager.filteredResults()
            .onEach { navigator.postError(it) }
            .launchIn(viewModelScope)
    }

    fun onActionClick(item: BonusAction) {
        // A click before the first list arrives is ignored.
        val data = actions.value ?: return
        // indexOf compares with equals, so if two actions are equal, the first match is used.
        val index = data.indexOf(item)
        // The gallery gets the images of every loaded action, so the user can swipe past the
        // clicked one.
        navigator.setScreen(
            ImageGalleryScreen(
                images = data.map { it.original },
                currentItem = index,
            )
        )
        bonusesAnalytics.openSale(item.id)
    }

    fun onPageScrolled(position: Int) {
        bonusesAnalytics.onActionsScrolled(position)
    }

    fun reload() {
        pager.restoreState()
    }

    fun retry() {
        pager.reset()
    }
}
