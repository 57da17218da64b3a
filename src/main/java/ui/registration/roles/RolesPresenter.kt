/*
 * Loads the registration roles once, at creation, and exposes them, the chosen role and a loading
 * flag as state flows. The fetch runs in the registration view model's scope. Failures go to the
 * inner handler, which posts the error through the navigator and clears the loading flag.
 * Selecting a role stores it locally and also passes it to the view model.
 */
package ui.registration.roles

import androidx.lifecycle.viewModelScope
import app.net.RegistrationRepository
import app.ui.visibility.Provider
import com.beldevia.data.model.domain.authentication.UserRole
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import navigation4.RootNavigator
import navigation4.postError
import registration.RegistrationViewModel

class RolesPresenter(
    private val viewModel: RegistrationViewModel,
    private val registrationRepository: RegistrationRepository,
    private val navigator: RootNavigator,
) : Provider<StateFlow<Boolean>> {
    private val exceptionHandler = RolesExceptionHandler()

    private val _roles: MutableStateFlow<List<UserRole>> = MutableStateFlow(emptyList())
    private val _currentRole: MutableStateFlow<UserRole?> = MutableStateFlow(null)

    private val _isLoading = MutableStateFlow(false)

    val roles: StateFlow<List<UserRole>> = _roles.asStateFlow()
    val currentRole: StateFlow<UserRole?> = _currentRole.asStateFlow()
    override fun get(): StateFlow<Boolean> = _isLoading.asStateFlow()

    init {
        // Without this handler, a failed fetch would leave the loading flag stuck at true.
        viewModel.viewModelScope.launch(exceptionHandler) {
            _isLoading.value = true
            _roles.value = registrationRepository.getRegistrationUserRoles()
            _isLoading.value = false
        }
    }

    fun selectRole(role: UserRole) {
        _currentRole.value = role
        viewModel.updateRole(role)
    }

    fun retry() {
        viewModel.nextPage()
    }


    /**
     * Registered under the CoroutineExceptionHandler key, so launch uses it for this coroutine's
     * uncaught failures.
     */
    inner class RolesExceptionHandler : CoroutineExceptionHandler, AbstractCoroutineContextElement(
            CoroutineExceptionHandler
        ) {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            navigator.postError(exception)
            _isLoading.value = false
        }
    }
}
