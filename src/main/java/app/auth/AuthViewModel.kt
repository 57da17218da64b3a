/*
 * Loads the user roles once when the view model is built and publishes them, with the selected
 * role, as read-only state. Load failures go to CoroutineErrorHandler, which needs the navigator
 * and the mutable state, so both are internal.
 */
package app.auth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.roles.ui.RolesSectionState
import app.registration3.AuthRepository
import com.beldevia.data.model.domain.authentication.UserRole
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation4.RootNavigator

/** View model holding the available roles and the selected one. */
class AuthViewModel(private val repository: AuthRepository, internal val navigator: RootNavigator) : ViewModel() {

	private val exceptionHandler = CoroutineErrorHandler(this)
	internal val state = MutableStateFlow(RolesSectionState())
	val stateFlow = state.asStateFlow()

	init {
		loadItems()
	}

	/**
	 * Launched with the handler so that a failed load still clears the loading flag.
	 */
	private fun loadItems() = viewModelScope.launch(exceptionHandler) {
		state.update {
			it.copy(
					roles = repository.loadUserRoles(),
					loading = false
			)
		}
	}

	fun updateRole(role: UserRole) {
		state.update { it.copy(currentRole = role) }
	}

}
