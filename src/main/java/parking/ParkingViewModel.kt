/*
 * Holds the state of the parking screen. It starts loading the spot from the repository as soon as
 * it is created and publishes the result through a read-only state flow. Back and reserve actions
 * go to the root navigator and the parking router.
 */
package parking

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.filter.CategoryFilter
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import parking.ParkingListener
import logging.Logger2
import navigation4.RootNavigator
import navigation.postError
import parking.ParkingRepository
import parking.ParkingRouter
import app.parking.state.ParkingState

internal class ParkingViewModel(
    private val id: String,
    private val type: CategoryFilter,
    private val navigator: RootNavigator,
    private val router: ParkingRouter,
    private val repository: ParkingRepository,
    private val onReserved: ParkingListener?,
) : ViewModel() {

    /**
     * Exceptions from coroutines launched with this handler go to the navigator instead of the
     * state, so a failed load leaves the state unchanged.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        navigator.postError(exception)
    }
    private val mutableState = MutableStateFlow(ParkingState())
    val state: StateFlow<ParkingState> = mutableState.asStateFlow()

    init {
        // Loading starts at construction, so the screen's first collected state is the default
        // one.
        loadParking()
    }

    private fun loadParking() = viewModelScope.launch(exceptionHandler) {
        mutableState.update { state ->
            val parking = repository.getParkingInfo(id, type)
            // Loading is cleared only in the same update that stores the result.
            state.copy(parking = parking, loading = false)
        }
    }

    fun popScreen() {
        navigator.goBack()
    }

    fun showReservationForm() {
        val parking = state.value.parking
        val projectSlug = parking?.projectSlug
        // Both the parking and its project slug are needed to build the payment route, and type.id
        // is passed as miriTro.
        if (parking != null && projectSlug != null) {
            router.openParkingPayment(
                projectSlug = projectSlug, parkingId = parking.id, miriTro = type.id
            )
        } else {
            Logger2.warn("Reservation form cannot be shown, cause parking or project slug is null")
        }
        // The listener is notified on every click, even when the payment screen was not opened.
        onReserved?.onParkingReserveClick()
    }
}
