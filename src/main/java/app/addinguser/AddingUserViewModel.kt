/*
 * Drives a multi-page add-user flow: onEvent merges each step's input into a private
 * AddingUserData and moves the page in uiState forward, and the phone step starts addUser. addUser
 * saves the data through the repository on viewModelScope, then posts RecordingRefreshEvent to the
 * results entry found by tag and sets openFinishScreen. Any exception thrown there goes to the
 * navigator as an error.
 */
package app.addinguser

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.fields.AddingUserState
import app.fields.AddingUserStep
import app.notification2.RecordingRefreshEvent
import app.resources2.ViewModelCache
import com.beldevia.data.model.domain.adding_user.AddingUserData
import repository.AddingUserRepository
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation4.RootNavigator
import navigation4.postError
import ui.state.postContent
import app.account.ui3.AccountScreen

class AddingUserViewModel(
	tag: String,
	private val accountId: String,
	private val navigator: RootNavigator,
	private val repository: AddingUserRepository,
	private val resultsBuffer: ViewModelCache
) : ViewModel() {

	private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
		navigator.postError(throwable)
	}
	private val _uiState = MutableStateFlow(AddingUserState())
	internal val uiState: StateFlow<AddingUserState> = _uiState.asStateFlow()
	/**
	 * Fields start empty or null and are filled in step by step; the phone step's code value is
	 * stored as email.
	 */
	private var data = AddingUserData(
		role = "", surname = "",
		name = "", patronymic = null,
		phone =  "", email = null)

	fun decrementStep() {
		val page = _uiState.value.page - 1
		_uiState.update { it.copy(page = page) }
	}

	fun onConfirm() {
		navigator.setScreen(AccountScreen)
	}

	fun onClose() {
		navigator.goBack()
	}

	/**
	 * Looked up once at construction, keyed by the event class name and the tag passed to the
	 * constructor.
	 */
	private val results = resultsBuffer.getViewModel<RecordingRefreshEvent>(RecordingRefreshEvent::class.java.name, tag)
	internal fun onEvent(addingUserEvent: AddingUserStep) {
		when (addingUserEvent) {
			is AddingUserStep.RoleStep -> {
				data =  data.copy(role = addingUserEvent.role.id)
				_uiState.update { it.copy(page = it.page + 1) }
			}

			is AddingUserStep.NameStep -> {
				data = data.copy(
					name = addingUserEvent.name,
					surname = addingUserEvent.surname,
					patronymic = addingUserEvent.middleName
				)
				_uiState.update { it.copy(page = it.page + 1) }
			}

			is AddingUserStep.FinishStep -> {
				// Only records the flag; it neither changes the page nor saves anything.
				_uiState.update { it.copy(phoneIsFill = addingUserEvent.finished) }
			}

			is AddingUserStep.PhoneStep ->{
				data = data.copy(
					phone = addingUserEvent.phone,
					email = addingUserEvent.code
				)
				addUser()
			}
		}
	}

	private fun addUser() = viewModelScope.launch(exceptionHandler) {
		repository.addUser(
			accountId, data
		)
		// Reached only if addUser returns without throwing; a failure skips both this post and the
		// finish flag.
		results.postContent(RecordingRefreshEvent)

		_uiState.update { it.copy(openFinishScreen = true) }
	}
}
