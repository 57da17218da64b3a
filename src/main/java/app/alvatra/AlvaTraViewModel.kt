/*
 * Holds the open state of search and favorites for one service as two LiveData flags that the
 * setters keep from both being true. Back navigation and tab-open analytics go to the injected
 * navigator and analytics object.
 */
package app.alvatra

import analytics.BonusesAnalytics
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import navigation4.RootNavigator

class AlvaTraViewModel(
    private val serviceId: String,
    private val bonusesAnalytics: BonusesAnalytics,
    private val navigator: RootNavigator
) : ViewModel() {

    /**
     * Holds no value until first set, and the setters below read null as false.
     */
    private val _searchState = MutableLiveData<Boolean>()
    val searchState: LiveData<Boolean> = _searchState

    private val _favoritesState = MutableLiveData<Boolean>()
    val favoritesState: LiveData<Boolean> = _favoritesState

    fun onBackClicked() {
        navigator.goBack()
    }

    fun trackBonusesTabOpened() {
        bonusesAnalytics.openDiscount()
    }

    fun trackServicesTabOpened() {
        bonusesAnalytics.onActionsClicked()
    }

    // Toggles search unless isVisible forces it on; opening search closes favorites
    fun setSearchVisible(isVisible: Boolean = false) {
        val wasVisible = searchState.value ?: false
        // Example: when search is closed, a call with true gives true. When it is open, a call
        // with the default false gives false, and a call with true keeps it true.
        _searchState.value = isVisible || !wasVisible

        // wasVisible being false is exactly the case where search has just turned on, so favorites
        // is cleared only then.
        if (!wasVisible) {
            _favoritesState.value = false
        }
    }

    // Toggles favorites; opening favorites closes search
    fun toggleFavorites() {
        // Before the first toggle the value is null, which counts as closed, so the first call
        // opens favorites.
        val wasVisible = favoritesState.value ?: false
        _favoritesState.value = !wasVisible

        if (!wasVisible) {
            _searchState.value = false
        }
    }
}
