/*
 * Holds the promo code form state in a StateFlow, validates each field as it is edited, and
 * submits the form to the repository. updateField rewrites one field's TextItemState through
 * checkField and recomputes enterEnabled with isFormValid. generatePromoCode reads the stored
 * items, raises pendingLoad, and on success passes the result to the router. Failures from that
 * coroutine reach the exception handler, which clears pendingLoad and either shows an in-screen
 * banner for three loyalty errors or posts any other error to the root navigator. reset only hides
 * that banner.
 */
package app.loyalty.generation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.errors.toApiException
import logging.Logger2
import navigation4.RootNavigator
import navigation4.postError
import app.promo.FormError
import app.promo.FormField
import app.promo.GenerationState
import app.promo.TextItemState
import app.promo.toErrorState
import app.loyalty.PromoCodeRepository
import app.promocode.PromoCodeRouter
import com.beldevia.data.model.domain.loyalty_program.promo_code.GenerationData
import com.beldevia.datacore.errorhandling.LoyaltyPromoCodeUserAlreadyExistException
import com.beldevia.datacore.errorhandling.LoyaltyPromoCodeUserForbiddenException
import com.beldevia.datacore.errorhandling.LoyaltyPromoCodeUserNotCustomerException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class GenerationViewModel(
    private val repository: PromoCodeRepository,
    private val router: PromoCodeRouter,
    private val navigator: RootNavigator
) : ViewModel() {

    /**
     * Single mutable source of truth; the UI observes it read-only through uiState.
     */
    private val state = MutableStateFlow(GenerationState())

    val uiState = state.asStateFlow()

    /**
     * Форма валидна, если все обязательные поля заполнены и ни в одном поле нет ошибки
     */
    private fun isFormValid(itemState: Map<FormField, TextItemState>): Boolean {
        val filterData = itemState.filter { entry -> entry.key.isRequired() }
        // Throws NoSuchElementException when no key in the map is required, and that exception
        // propagates out of updateField.
        if (filterData.isEmpty()) throw NoSuchElementException()
        // Required fields count as filled by raw length, so a space-only value passes here but is
        // still blocked by its COUNT_CHAR error.
        val result = filterData.values.any { textItemState -> textItemState.text.isEmpty() }
            .not()
        // An error on any field, including an optional one, blocks submission.
        val noErrors = itemState.any { (_, value) ->
            value.error != null
        }
            .not()
        return result && noErrors
    }


    /**
     * Валидация полей в форме
     */

    private fun validateName(text: String, isRequired: Boolean): FormError? {
        // Branch order matters: blank text gives COUNT_CHAR whether or not the field is required,
        // while fully empty optional text yields null before the Cyrillic check runs.
        return when {
            (text.trim().isEmpty() && isRequired) -> FormError.COUNT_CHAR
            (text.isNotEmpty() && text.trim().isEmpty() && !isRequired) -> FormError.COUNT_CHAR
            text.isEmpty() -> null
            // Cyrillic letters, spaces and hyphens only, with at least one letter: "Анна-Мария"
            // passes, "Иван1" and "Ivan" fail.
            !(text matches "(?=.*\\p{InCyrillic})[\\p{InCyrillic}\\s-]+".toRegex()) -> FormError.CYRILLIC_ONLY
            else -> null
        }
    }


    /**
     * Скрываем банер ошибки
     */
    fun reset() {
        state.update { state -> state.copy(showBanner = false) }
    }

    private fun validatePhone(text: String): FormError? {
        // Expected digit count, e.g. "+7 999 123-45-67" needs 11 digits including the 7, while
        // "999 123-45-67" needs 10.
        val length = if (text.startsWith("+7")) 11 else 10
        return when {
            text.isEmpty() -> null
            // Spaces, hyphens and the plus sign are ignored; only the number of digits is
            // compared.
            text.filter { it in "0123456789" }.length == length -> null
            else -> FormError.PHONE_NOT_CORRECT
        }
    }

    private fun checkField(text: String, type: FormField): TextItemState {
        // Only PHONE has its own validator; every other field is checked as a name.
        val error = when (type) {
            FormField.PHONE -> validatePhone(text)
            else -> validateName(text = text, isRequired = type.isRequired())
        }
        return TextItemState(
            text = text, error = error
        )
    }

    /**
     * Обновление состояния поля, с проверкой ошибки, на основе вводимого в него текста
     */

    fun updateField(type: FormField, text: String) {
        val items = state.value.items.toMutableMap().apply {
            put(type, checkField(text, type))
        }
        val valid = isFormValid(items)
        state.update {
            // Builds a new GenerationState, so any property besides items and enterEnabled takes
            // the class default instead of its previous value.
            GenerationState(
                items = items,
                enterEnabled = valid
            )
        }
    }


    /**
     * Запрос на генерацию нового промокода, с данными из формы ввода
     */

    fun generatePromoCode() = viewModelScope.launch(coroutineExceptionHandler) {
        state.update { state ->
            state.copy(pendingLoad = true)
        }
        // Read after pendingLoad is set; the names are trimmed, but the phone text is sent exactly
        // as typed.
        val data = state.value.items
        val surname = data[FormField.SURNAME]?.text?.trim()
        val name = data[FormField.NAME]?.text?.trim()
        val patronymic = data[FormField.PATRONYMIC]?.text?.trim()
        val phoneNumber = data[FormField.PHONE]?.text
        // Name and phone are the only values required here; if either map entry is missing, the
        // coroutine ends with a warning.
        if (name == null || phoneNumber == null) {
            Logger2.warn("Unexpected data for generate promo code")
            return@launch
        }
        val generationData = GenerationData(
            firstName = name,
            middleName = patronymic?.ifEmpty { null },
            lastName = surname?.ifEmpty { null },
            phone = phoneNumber
        )
        // An exception thrown here skips the lines below and goes to coroutineExceptionHandler.
        val result = repository.generate(generationData)
        state.update { state ->
            state.copy(pendingLoad = false)
        }
        // Navigation to the result happens only after a successful response.
        router.openPromo(result)
    }

    /**
     * Навигация назад
     */

    fun navigateBack() {
        navigator.goBack()
    }

    /**
     * Attached to the launch in generatePromoCode; as a property it is set during construction,
     * before any launch can use it.
     */
    private val coroutineExceptionHandler = object :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            state.update { it.copy(pendingLoad = false) }
            // Maps the raw throwable to an API exception before the type checks below.
            val apiException = exception.toApiException()
            // These three loyalty errors stay on screen as a banner with a mapped title; any other
            // error goes to the navigator's error handling.
            when (apiException) {
                is LoyaltyPromoCodeUserAlreadyExistException,
                is LoyaltyPromoCodeUserForbiddenException,
                is LoyaltyPromoCodeUserNotCustomerException -> {
                    state.update { state ->
                        state.copy(
                            showBanner = true,
                            errorTitle = apiException.toErrorState(),
                            generationFail = true
                        )
                    }
                }

                else -> navigator.postError(apiException)
            }

        }
    }

    companion object
}
