package app.phone

import java.util.Date

/**
 * Navigation of sign-in by phone: the phone entry (enterphone.EnterPhoneViewModel) and the code
 * entry (app.auth.confirm.PhoneConfirmViewModel).
 */
interface PhoneRouter {
    // Phone entry

    fun showLoadingDialog()

    fun showLoading()

    fun openCodeScreen(code: String)

    fun openTerms()

    fun openContactSupport()

    fun openBlockedScreen(date: Date)

    // Code entry

    fun normalizePhone(phone: String): String

    fun showProgress()

    fun showBlockedUntil(date: Date)

    /** Runs before the profile is loaded, once the code is verified. */
    suspend fun prepareAuthorization()

    fun openMainScreen()

    fun openNotRegistered(phone: String)

    fun openRegistrationInProgress(phone: String)

    fun openRegisteredDelete(phone: String)

    fun goBack()
}
