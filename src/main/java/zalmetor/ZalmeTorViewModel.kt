package zalmetor

import androidx.lifecycle.ViewModel
import app.callbacks3.ContactEditScreen
import app.registration.state.StateScreen
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import navigation4.RootNavigator

/**
 * The help form's state (zalmetor/composition/ZalmeTorUi.kt, HelpUi). Written from the form's calls
 * (no file held it): each field reports its value with whether it is in error; the phone field
 * also reports, on each edit, whether the number is complete and valid. Next is on while the name
 * and comment are filled and no field is in error (the phone field's check on each edit
 * included; its value comes with the keyboard's done); it opens the help info page
 * (app.callbacks3.ContactEditScreen) with the form's values, the registration phone and the flag.
 */
class ZalmeTorViewModel(
    private val registrationPhone: String,
    private val isReturnWeb: Boolean,
    private val navigator: RootNavigator,
) : ViewModel() {
    private val _state = MutableStateFlow(StateScreen())
    val state: StateFlow<StateScreen> = _state.asStateFlow()

    fun updateName(name: String, incorrect: Boolean) = update { it.copy(name = name, nameIncorrect = incorrect) }

    fun updatePhone(phone: String, incorrect: Boolean) = update { it.copy(phone = phone, phoneIncorrect = incorrect) }

    fun updateConfirmOnPhoneChanged(valid: Boolean) = update { it.copy(phoneIncorrect = !valid) }

    fun updateComment(comment: String, incorrect: Boolean) = update { it.copy(comment = comment, commentIncorrect = incorrect) }

    private fun update(change: (StateScreen) -> StateScreen) = _state.update { old ->
        change(old).let {
            it.copy(
                enabled = it.name.isNotEmpty() && it.comment.isNotEmpty() &&
                    !it.nameIncorrect && !it.phoneIncorrect && !it.commentIncorrect,
            )
        }
    }

    fun onBackClicked() = navigator.goBack()

    fun onNextClicked() {
        val form = _state.value
        navigator.setScreen(ContactEditScreen(form.name, form.phone, form.comment, registrationPhone, isReturnWeb))
    }
}
