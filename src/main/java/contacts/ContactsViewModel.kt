/*
 * Holds the contacts form state and revalidates it on each edit. changeValue replaces the edited
 * item with a freshly validated one. It then derives the phone-filled and enter-enabled flags from
 * that same map and publishes a whole new state through a read-only StateFlow.
 */
package contacts

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import android.util.Patterns
import androidx.lifecycle.ViewModel
import app.fields.TextItemState
import app.fields.ValidationError
import contacts.model.ContactsItemType
import contacts2.ContactsSectionState

class ContactsViewModel : ViewModel() {

    private val _state = MutableStateFlow(ContactsSectionState())
    val state = _state.asStateFlow()

    fun changeValue(type: ContactsItemType, text: String) {
        // Works on a copy, so the published map is not mutated here, and the new state is built
        // entirely from this copy.
        val items = _state.value.items.toMutableMap()
        items[type] = validateInput(type, text)

        _state.update {
            ContactsSectionState(
                items = items,
                phoneIsFill = isPhoneValid(items[ContactsItemType.PHONE]),
                enterEnabled = isFormValid(items),
            )
        }
    }

    private fun validateInput(type: ContactsItemType, text: String): TextItemState {
        val error = when (type) {
            ContactsItemType.PHONE -> validatePhone(inputText = text)
            ContactsItemType.EMAIL -> validateEmail(email = text)
        }

        return TextItemState(text = text, error = error)
    }

    /**
     * An empty email is not an error; whether empty fields block submission is left to
     * isFormValid.
     */
    private fun validateEmail(email: String): ValidationError? = when {
        email.isEmpty() -> null
        email.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches() -> null

        else -> ValidationError.EMAIL_NOT_CORRECT
    }

    private fun validatePhone(inputText: String): ValidationError? {
        // Only digits count: "+7 912 345-67-89" leaves 11 digits and passes, "912 345-67-89"
        // leaves 10 and passes, and an empty input has no error.
        val cleaned = inputText.filter { c -> "0123456789".contains(c) }
        // A number starting with "+7" is expected to have 11 digits, otherwise 10
        val phoneLength = if (inputText.startsWith("+7")) {
            11
        } else {
            10
        }
        return when {
            inputText.isEmpty() -> null
            inputText.isNotEmpty() && cleaned.length == phoneLength -> null

            else -> ValidationError.PHONE_NOT_CORRECT
        }
    }

    private fun isFormValid(items: Map<ContactsItemType, TextItemState>): Boolean {
        val requiredItems = items.filter { item -> item.key.isRequired }.values
        // minOf over Booleans yields false if any element is false, so it works as an all-check.
        // It needs at least one required item and at least one item, since minOf throws on an
        // empty collection.
        val requiredFilled = requiredItems.minOf { item -> item.text.isNotEmpty() }
        val allWithoutErrors = items.values.minOf { item -> item.error === null }

        return requiredFilled && allWithoutErrors
    }

    /**
     * False when there is no phone entry, when its text is empty, or when it carries an error.
     */
    private fun isPhoneValid(text: TextItemState?): Boolean = text?.let { item ->
        item.text.isNotEmpty() && item.error === null
    } ?: false

    companion object
}
