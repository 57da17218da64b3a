/*
 * Loads the user's properties into a state flow for the profile screen and hands phone dialing and
 * property opening to the screen controller. isAccessStatusEnabled is read once from
 * router.isVisible() when the state is created. Each load runs in viewModelScope with
 * ProfileErrorHandler, which clears loading and posts the error through the navigator. Loads are
 * never cancelled when a new one starts, so overlapping loads may finish in any order and the last
 * one to finish sets data.
 */
package app.profile2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.repository.AccountRepository
import buyer.properties.model.PropertiesData
import buyer.properties.model.toPropertiesDataList
import buyer.properties.model.PropertiesSectionState
import data.user.UserRepository
import docs.ui.screens.ScreenController
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import navigation4.RootNavigator
import navigation4.postError

class ProfileViewModel(
    private val repository: AccountRepository,
    private val userRepository: UserRepository,
    private val router: ScreenController,
    private val navigator: RootNavigator,
) : ViewModel() {
    private val state = MutableStateFlow(
        PropertiesSectionState(
            loading = true,
            isAccessStatusEnabled = router.isVisible()
        )
    )
    val uiState = state.asStateFlow()
    private val exceptionHandler = ProfileErrorHandler()
    
    init {
        loadProperties()
        observePhone()
    }
    
    // Reloads the properties every time the repository's session flow emits.
    private fun observePhone() {
        repository
            .sessionFlow()
            .onEach { loadProperties() }
            .launchIn(viewModelScope)
    }
    
    private fun loadProperties() = viewModelScope
        .launch(exceptionHandler) {
            // filterNotNull drops null entries before mapping, so the list holds only non-null
            // settings.
            val properties = repository.syncSettings().filterNotNull().toPropertiesDataList()
            // copy keeps isAccessStatusEnabled and every other field and replaces only loading and
            // data.
            state.update {
                it.copy(
                    loading = false,
                    data = properties
                )
            }
        }
    
    /**
     * Delegates to router.isLoading() and reports its value unchanged.
     */
    fun isRouterActive() = router.isLoading()
    
    fun dialUserPhone() {
        // This handler posts errors but leaves loading untouched. If the user has no phone,
        // nothing happens.
        viewModelScope.launch(CoroutineExceptionHandler { _, exception -> navigator.postError(exception) }) {
            userRepository.getUser().phone?.let { router.selectItem(it) }
        }
    }
    
    fun onPropertySelected(
        property: PropertiesData,
    ) {
        // A property without an accountId is ignored and no screen is opened.
        val id = property.accountId ?: return
        router.openProperty(property.propertyId, id)
    }
    
    /**
     * Declared inner so it can reach state and navigator. The CoroutineExceptionHandler key lets
     * launch use it as the handler element.
     */
    private inner class ProfileErrorHandler : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Existing data is kept, and only the loading flag is cleared.
            state.update { it.copy(loading = false) }
            navigator.postError(exception)
        }
    }
}
