/*
 * Loads meter readings for a main-page section and exposes them as a StateFlow of
 * MetersSectionUiState. The first load starts in init, and the same fetch is registered with the
 * refresher under a fixed key. Failures from both paths go to handleError, which records the
 * error, then either hides the loader or reports to the refresher.
 */
package meters

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.beldevia.data.exceptions.PremiseNotSelectedException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.mainpage2.MetersSectionSource
import navigation4.RootNavigator
import feature.payments.PaymentsScreen
import ui.pullrefresh.Refresher

internal class MetersSectionViewModel(
	private val repository: MetersSectionSource,
	private val navigator: RootNavigator,
	private val router: PaymentsScreen,
	private val refresher: Refresher,
) : ViewModel() {
	private val uiStateFlow = MutableStateFlow(value = MetersSectionUiState())
	val uiState = uiStateFlow.asStateFlow()

	private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
		handleError(throwable)
	}


	init {
		viewModelScope.launch(exceptionHandler) {
			fetchMeterReadings()
		}

		refresher.register(
			scope = viewModelScope,
			key = "MainPage:MetersSection",
			action = ::fetchMeterReadings,
			onError = ::handleError,
		)
	}

	private suspend fun fetchMeterReadings() {
		// loadMeters runs inside the update lambda, so if it throws, the state is left as it was
		// and the exception reaches the caller's handler.
		uiStateFlow.update {
			val meterReadings = repository.loadMeters()

			it.copy(
				data = meterReadings.meterReadings,
				error = null,
				isLoading = false,
			)
		}
	}

	private fun handleError(e: Throwable) {
		uiStateFlow.update {
			it.copy(
				error = e,
				isLoading = false,
			)
		}

		// A missing premise only hides the loader, and any other error is also passed to the
		// refresher.
		if (e is PremiseNotSelectedException) {
			router.hideLoader()
		} else {
			refresher.onError(e)
		}
	}

	fun onRefresh() {
		router.clearForm()
	}

	fun toggleSection() {
		uiStateFlow.update { it.copy(isSectionOpened = !it.isSectionOpened) }
	}

	companion object
}
