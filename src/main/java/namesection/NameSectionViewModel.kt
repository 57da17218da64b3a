package namesection

import app.fields.TextItemState
import app.fields.ValidationError
import app.names.PersonPart
import app.names.NameSectionState
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlin.text.Regex

class NameSectionViewModel : ViewModel() {

    private val state = MutableStateFlow(NameSectionState())

    val stateFlow = state.asStateFlow()

    /**
     * Check data for correctness
     *
     * @param items items for fields data
     * @return true if items contains non error for all fields and all required field not empty
     */
    private fun isFormValid(items: Map<PersonPart, TextItemState>): Boolean {
        // minOf over Booleans yields true only when every value is true, because false sorts
        // before true. It throws on an empty collection, so the map needs at least one required
        // key.
        val containsRequiredNotEmpty = items.filterKeys { it.isRequired }
            .values.minOf { it.text.isNotEmpty() }
        val allNonError = items.values.minOf {
            it.error == null
        }
        return containsRequiredNotEmpty && allNonError
    }

    /**
     * Validate text field
     *
     * @param text value
     * @param required is field required
     * @return error of field
     */
    private fun validateText(
        text: String,
        required: Boolean
    ): ValidationError? = when {
        ((text.trim().isEmpty() && required) || (text.isNotEmpty() && text.trim().isEmpty() && !required)) ->
            ValidationError.COUNT_CHAR
        // An empty optional field has no error, but a whitespace-only one gets COUNT_CHAR from the
        // branch above.
        text.isEmpty() -> null
        // The whole string must match: Cyrillic letters, spaces and hyphens, with at least one
        // letter. "Анна-Мария" passes, "Иван1" and "Ivan" fail.
        !Regex("(?=.*\\p{InCyrillic})[\\p{InCyrillic}\\s-]+").matches(text) -> ValidationError.CYRILLIC_ONLY
        else -> null
    }

    /**
     * Transform string value to [TextItemState]
     *
     * @param text value for field
     * @param required is field required
     * @return field state
     */
    private fun toItemState(
        text: String,
        required: Boolean
    ) = TextItemState(
        text = text,
        error = validateText(
            text = text,
            required = required
        )
    )

    /**
     * Change value of field
     *
     * @param type field type
     * @param text value for field
     */
    fun changeValue(type: PersonPart, text: String) {
        val items = state.value.items.toMutableMap().apply {
            // Only the edited field is revalidated. The other fields keep the errors they already
            // had.
            put(type, toItemState(text, type.isRequired))
        }
        val isValid = isFormValid(items)
        state.update {
            NameSectionState(items = items, enterEnabled = isValid)
        }
    }

    companion object
}
