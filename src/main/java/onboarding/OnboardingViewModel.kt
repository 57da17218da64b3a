/*
 * Keeps paging state for one onboarding as a StateFlow for the UI. Creation starts an async load
 * of pages from the repository using two feature flags, then fills pages and totalPages. Page
 * moves swap the state with compareAndSet retry loops so they don't overwrite a concurrent update
 * such as the load. Stepping back from the first page exits, which either resets navigation or
 * completes the onboarding; failures in launched coroutines go to navigator.postError.
 */
package onboarding

import buyer.di2.OnboardingV2Features
import logging.Logger
import onboardings.OnboardingsRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.beldevia.data.model.domain.onboardings.Onboarding
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation4.RootNavigator
import navigation4.postError

class OnboardingViewModel(
	private val onboarding: Onboarding,
	private val navigator: RootNavigator,
	private val repository: OnboardingsRepository,
	private val onboardingFeatureController: OnboardingV2Features,
) : ViewModel() {

	private val coroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
		navigator.postError(exception)
	}
	/**
	 * Declared before the init block so the load has a flow to update when it runs.
	 */
	private val mutableUiState: MutableStateFlow<OnboardingPageUiState> = MutableStateFlow(createInitialState())
	val uiState: StateFlow<OnboardingPageUiState> = mutableUiState.asStateFlow()

	init {
		loadOnboardingPages()
	}


	private fun createInitialState(): OnboardingPageUiState {
		return OnboardingPageUiState(
			currentPageIndex = 0,
			totalPages = 0,
			onboarding = onboarding,
			pages = emptyList()
		)
	}

	private fun loadOnboardingPages() {
		viewModelScope.launch(coroutineExceptionHandler) {
			val isPremiumV2Enabled = onboardingFeatureController.isPremiumOnboardingV2Enabled
			val isComfortV2Enabled = onboardingFeatureController.isComfortOnboardingV2Enabled
			val pages = repository.loadPages(onboarding, isPremiumV2Enabled, isComfortV2Enabled)

			mutableUiState.update {
				it.copy(
					totalPages = pages.size,
					pages = pages
				)
			}
		}
	}

	/**
	 * Before pages load totalPages is 0, so this is a no-op; with 3 pages, index 2 gives 3, which
	 * is not below 3, so it stays on 2.
	 */
	fun goToNextPage() {
		while (true) {
			val currentState = mutableUiState.value
			val newPageIndex = (currentState.currentPageIndex + 1).takeIf { it < currentState.totalPages }
			Logger.d("Onboarding next page index is: $newPageIndex")
			if (newPageIndex == null) return
			val newState = currentState.copy(currentPageIndex = newPageIndex)
			if (mutableUiState.compareAndSet(currentState, newState)) return
		}
	}

	/**
	 * The target index is fixed from one read before the loop; e.g. index 0 gives -1, so it exits
	 * instead of moving.
	 */
	fun goToPreviousPage() {
		val newPageIndex = (uiState.value.currentPageIndex - 1).takeIf { it >= 0 }
		Logger.d("Onboarding previous page index is: $newPageIndex")
		if (newPageIndex == null) {
			exitOnboarding()
			return
		}

		while (true) {
			val currentState = mutableUiState.value
			val newState = currentState.copy(currentPageIndex = newPageIndex)
			if (mutableUiState.compareAndSet(currentState, newState)) return
		}
	}

	fun exitOnboarding() {
		// A required onboarding leaves without being marked completed.
		if (onboarding.isRequired) {
			navigator.resetNavigation()
		} else {
			completeOnboarding()
		}
	}

	fun completeOnboarding() {
		// If markCompleted throws, the error is posted and navigation reset and onConfirmClick are
		// skipped.
		viewModelScope.launch(coroutineExceptionHandler) {
			repository.markCompleted(onboarding)
			navigator.resetNavigation()
			onboarding.onConfirmClick()
		}
	}

	/**
	 * Returns the Job; the reset to page 0 happens asynchronously, not before this returns.
	 */
	fun resetState() = viewModelScope.launch(coroutineExceptionHandler) {
		while (true) {
			val currentState = mutableUiState.value
			val newState = currentState.copy(currentPageIndex = 0)
			if (mutableUiState.compareAndSet(currentState, newState)) return@launch
		}
	}


}
