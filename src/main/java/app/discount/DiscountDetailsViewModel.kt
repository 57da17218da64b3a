/*
 * Backs a discount details screen. A loader built on viewModelScope fetches the discount by id.
 * Its successes are pushed into details, and its failures go to the navigator as errors. The click
 * handlers read the last delivered details, so they do nothing until a load has succeeded.
 * Favorite toggling runs on the IO dispatcher and flips the local copy only after the repository
 * call returns. It also drives a busy flag that is merged with the loader's own loading state.
 */
package app.discount

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.BonusesAnalytics
import app.ids.asLiveData
import app.util.addTo
import com.beldevia.strana_android.R
import app.navigation6.ImageGalleryScreen
import app.navigation6.ImageScreen
import app.notification2.UiText
import paging.AsyncLoader
import paging.JobHolder
import com.beldevia.data.model.domain.providedservice.BonusAction
import com.beldevia.data.model.domain.providedservice.DiscountDetails
import files.ServiceRepository
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import navigation4.RootNavigator

class DiscountDetailsViewModel(
    private val discountId: String,
    private val discountName: String,
    private val bonusesAnalytics: BonusesAnalytics,
    private val serviceRepository: ServiceRepository,
    private val navigator: RootNavigator
) : ViewModel() {
    /**
     * True only while a favorite toggle is in flight. It is set in toggleFavorite and reset by the
     * exception handler if the repository call throws.
     */
    private val loading = MutableStateFlow(false)

    private val detailsLoader = AsyncLoader(viewModelScope) {
        serviceRepository.getDiscountDetails(discountId)
    }

    private val detailsData = MutableLiveData<DiscountDetails>()

    val details: LiveData<DiscountDetails> = detailsData

    private val events = JobHolder()

    /**
     * True whenever the loader reports loading or a toggle is running (loader false, toggle true
     * gives true), exposed as LiveData on the view model's context.
     */
    val favoriteState: LiveData<Boolean> = combine(detailsLoader.loading(), loading, Boolean::or)
        .asLiveData(viewModelScope.coroutineContext)

    init {
        detailsLoader.failures()
            .onEach {
                // Load errors are routed to the navigator rather than kept in state, so details
                // keeps whatever value it last had.
                navigator.postError(it)
            }
            .launchIn(viewModelScope)

        detailsLoader.successes()
            .onEach {
                detailsData.value = it
            }
            .launchIn(viewModelScope)
    }

    fun onBonusClick(action: BonusAction) {
        // Returns quietly before details arrive or when the discount has no actions list.
        val actions = details.value?.actions ?: return
        // The gallery gets every action's original image and opens at the clicked action's
        // position, so the third action gives index 2.
        navigator.setScreen(ImageGalleryScreen(actions.map { it.original }, actions.indexOf(action)))
    }

    fun goBack() {
        navigator.goBack()
    }

    fun onMapClick() {
        navigator.setScreen(ImageScreen(details.value?.mapDetailsImage ?: return))
    }

    /**
     * Catches failures of the toggle coroutine so the busy flag does not stay true after an error.
     */
    private val coroutineExceptionHandler = CoroutineExceptionHandler { ctx, ex ->
        navigator.postError(ex)
        loading.value = false
    }

    fun toggleFavorite() {
        // The value is captured before launching, so the flip and the analytics branch both follow
        // the favorite state as it was when tapped.
        val currentValue = details.value ?: return
        viewModelScope.launch(coroutineExceptionHandler) {
            loading.value = true
            withContext(Dispatchers.IO) {
                if (currentValue.isFavorite) {
                    serviceRepository.removeFavorite(discountId)
                } else {
                    serviceRepository.addFavorite(discountId)
                }
            }
            loading.value = false
            // Reached only when the repository call returned without throwing, so on failure the
            // old favorite flag stays shown.
            detailsData.value = currentValue.copy(isFavorite = !currentValue.isFavorite)
            // Not favorite before means it was just added. For example, false leads to
            // addFavorite, isFavorite becomes true, and then analytics fires and a dialog with a
            // no-op OK button appears.
            if (!currentValue.isFavorite) {
                bonusesAnalytics.addDiscountToFavorites(discountName, discountId)
                navigator.showAlertDialog(
                    message = UiText.ResIdText(R.string.discount_added_to_favorites),
                    positiveText = UiText.ResIdText(android.R.string.ok),
                    positiveAction = { _, _ -> }
                )
            }
        }.addTo(events)
    }
}
