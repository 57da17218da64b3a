package linphone

import org.linphone.core.RegistrationState

/**
 *  Данные о состоянии регистрации
 */
data class RegistrationStateLinphone(
    val registrationState: RegistrationState?,
    val message: String
)
