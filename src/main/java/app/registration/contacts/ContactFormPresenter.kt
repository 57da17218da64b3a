/*
 * Keeps the contact form state in a StateFlow with four fields: surname, name, patronymic and
 * email. Each edit goes through onFieldChanged or setFieldValue. The changed field is replaced
 * with a compare-and-set retry loop, and isCompleted is recomputed from the required fields.
 * submitForm sends the joined name and the email to RegistrationViewModel, then asks it for the
 * next page.
 */
package app.registration.contacts

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.chat.api.ChatApi
import app.profile.ContactDataInfo
import app.profile.ProfileField
import app.profile.model.Scenario
import resources.AppStrings
import app.uikit.ComposeTextContainer
import registration.RegistrationViewModel

class ContactFormPresenter (private val viewModel: RegistrationViewModel, private val router: ChatApi) {

    private val mutableState: MutableStateFlow<ContactFormUiState> = MutableStateFlow(createInitialState())
    val state: StateFlow<ContactFormUiState> = mutableState.asStateFlow()

    /**
     * Surname, name and email are required; patronymic is optional and starts out marked correct.
     */
    private fun createInitialFields(): List<ContactDataInfo> =
        listOf(
            createField(ProfileField.SURNAME, AppStrings.surname, true, false),
            createField(ProfileField.NAME, AppStrings.name, true, false),
            createField(ProfileField.PATRONYMIC, AppStrings.patronymic, false, true),
            createField(ProfileField.EMAIL, AppStrings.email, true, false)
        )

    /**
     * The third argument sets required and the fourth sets isCorrect.
     */
    private fun createField(type: ProfileField, label: Int, isCorrect: Boolean, isValid: Boolean) =
        ContactDataInfo(
            type = type,
            value = null,
            required = isCorrect,
            label = ComposeTextContainer.ResourceContainer(label),
            isCorrect = isValid,
            errorLabel = null
        )

    private fun createInitialState() =
        ContactFormUiState(
            fields = createInitialFields(),
            isCompleted = false
        )

    /**
     * Only the email field can get an error label; every other field returns null.
     */
    internal fun validateField(fieldType: ProfileField, value: String): ComposeTextContainer? =
        when {
            fieldType == ProfileField.EMAIL && !isEmailValid(fieldType, value) -> ComposeTextContainer.ResourceContainer(
                AppStrings.invalidEmail
            )
            else -> null
        }

    /**
     * Optional fields are ignored, so an empty patronymic never blocks completion.
     */
    private fun isFormCompleted(fields: List<ContactDataInfo>) =
        fields
            .filter { it.required }
            .all { isFieldValid(it) }

    private fun isFieldValid(field: ContactDataInfo): Boolean =
        isValueValid(field.type, field.value)

    /**
     * A null value is passed as an empty string, and the result of router.isBlocked is the answer.
     */
    private fun isEmailValid(fieldType: ProfileField, value: String?): Boolean =
        router.isBlocked(value ?: "")

    private fun isValueValid(fieldType: ProfileField, value: String?): Boolean =
        if (fieldType == ProfileField.EMAIL) {
            isEmailValid(fieldType, value)
        } else {
            isFilled(fieldType, value)
        }

    /**
     * Whitespace-only input counts as empty; for example, "  " gives false.
     */
    private fun isFilled(fieldType: ProfileField, value: String?): Boolean =
        !value?.trim().isNullOrEmpty()

    private fun submitEmail() {
        viewModel.updateEmail(
            mutableState.value.fields
                .firstOrNull { it.type == ProfileField.EMAIL }
                ?.value.toString()
        )
    }

    /**
     * Joins the non-email fields in list order, dropping null values and trimming each one; for
     * example, surname "Ivanov " and name "Petr" with a null patronymic give "Ivanov Petr".
     */
    private fun updateFullName() {
        viewModel.updateFullName(
            mutableState.value.fields
                .filter { it.type != ProfileField.EMAIL }
                .mapNotNull { it.value }
                .joinToString(" ") { name -> name.trim() }
        )
    }

    /**
     * Does nothing if no field has this type. The index and the new field are computed once. Only
     * the list rebuild is retried, because replacing a field at its index never changes the list
     * order.
     */
    private fun updateFieldState(state: MutableStateFlow<ContactFormUiState>, fieldType: ProfileField, value: String, errorLabel: ComposeTextContainer?) {
        state.value.fields
            .firstOrNull { it.type == fieldType }
            ?.let { field ->
                val index = state.value.fields.indexOf(field)
                val newField = field.copy(
                    value = value,
                    isCorrect = isValueValid(fieldType, value),
                    errorLabel = errorLabel,
                )
                // Retry until the compare-and-set succeeds.
                while (true) {
                    // Each attempt re-reads the state, so an update that landed in between is kept
                    // rather than overwritten.
                    val current = state.value
                    val fields = current.fields.toMutableList().apply {
                        removeAt(index)
                        add(index, newField)
                    }

                    // The compare is by equality, so the loop repeats only when the state changed
                    // since it was read.
                    if (state.compareAndSet(current, current.copy(fields = fields, isCompleted = isFormCompleted(fields)))) break
                }
            }
    }

    /**
     * An error passed here is stored as given, without validateField; isCorrect is still computed
     * from the value.
     */
    fun setFieldValue(type: ProfileField, value: String, error: ComposeTextContainer? = null) {
        updateFieldState(mutableState, type, value, error)
    }

    fun onFieldChanged(fieldType: ProfileField, value: String) {
        val errorLabel = validateField(fieldType, value)
        setFieldValue(fieldType, value, errorLabel)
    }

    /**
     * The name and email are sent before nextPage, so the view model holds them when it moves on.
     */
    fun submitForm() {
        updateFullName()
        submitEmail()
        viewModel.nextPage()
    }

    fun navigateNext(){
        val ownerPhoneToSet = viewModel.registrationDataFlow.value.ownerPhone
        // A null owner phone is passed as an empty string.
        router.cancelUpload(ownerPhoneToSet.orEmpty())
    }

    /**
     * Returns false in the OWNER scenario or in add-object mode.
     */
    fun isEditable() = (viewModel.registrationDataFlow.value.scenario != Scenario.OWNER && !viewModel.isAddObjectMode())
}
