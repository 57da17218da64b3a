/*
 * Keeps the screen state for one intercom and passes user actions on to the repository. On
 * construction it gives the intercom to the repository, launches a logout, and starts copying each
 * intercom the repository's events emit into the state's data. Failures in launched actions are
 * logged and posted to the navigator as errors.
 */
package drawables

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.intercom.state2.ScreenState
import app.intercom3.IntercomRepository
import com.beldevia.data.model.domain.lorratec.IntercomV2
import videostream.FeatureController
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger
import navigation4.RootNavigator
import navigation4.postError

class IntercomViewModel(
    private val intercom: IntercomV2,
    private val repository: IntercomRepository,
    private val navigator: RootNavigator,
    private val featureController: FeatureController
) : ViewModel() {
    /**
     * Starts with isLoading set to true, so loading stays on until a caller passes false to
     * setLoading.
     */
    private val mutableState = MutableStateFlow(createInitialState())

    val state = mutableState.asStateFlow()

    // Must be initialized before the init block launches coroutines with it
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Logger.e(throwable, "Error while performing action!")
        navigator.postError(throwable)
    }

    init {
        // initialize runs before observeIntercom, so the intercom is set on the repository before
        // its events are collected.
        initialize()
        observeIntercom()
    }

    fun goBack() {
        navigator.resetNavigation()
    }

    fun setLoading(isLoading: Boolean) {
        mutableState.update { it.copy(isLoading = isLoading) }
    }

    /**
     * Returns the launched Job; a failing login reaches exceptionHandler, not the caller.
     */
    fun openIntercom(intercomId: String) = viewModelScope.launch(exceptionHandler) {
        repository.login(intercomId)
    }

    private fun createInitialState(): ScreenState {
        val supportZoom = featureController.isEnabled()
        return ScreenState(
            isLoading = true,
            supportZoom = supportZoom,
            data = intercom
        )
    }

    private fun observeIntercom() {
        repository.events
            .onEachUpdateIntercom()
            .launchIn(viewModelScope)
    }

    private fun initialize() {
        repository.setIntercom(intercom)
        viewModelScope.launch(exceptionHandler) {
            repository.logout()
        }
    }

    /**
     * Each emission replaces only the data field and keeps isLoading and supportZoom; the
     * resulting Unit values are only consumed by launchIn.
     */
    private fun Flow<IntercomV2>.onEachUpdateIntercom() = map { intercom ->
        mutableState.update { it.copy(data = intercom) }
    }
}
