package app.fields

import com.beldevia.data.model.domain.authentication.UserRole

/**
 * Closed set of add-user wizard steps, each carrying that step's input: phone with optional code,
 * full name, role, or finish flag.
 */
sealed class AddingUserStep {
    class PhoneStep(val phone: String, val code: String?): AddingUserStep()
    class NameStep(val surname: String, val name: String, val middleName: String?): AddingUserStep()
    class RoleStep(val role: UserRole): AddingUserStep()
    class FinishStep(val finished: Boolean): AddingUserStep()
}
