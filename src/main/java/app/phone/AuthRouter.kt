package app.phone

import java.util.Date

/**
 * Navigation of this feature; app.navigation2.AuthNavigator implements it.
 */
interface AuthRouter {
    fun showLoading()

    fun trackStart()

    fun trackEnd()

    suspend fun requestToken()

    fun openCodeScreen(phone: String)

    fun openDocument(documentCode: String)

    fun openPhoneFlow(phone: String)

    fun openPhoneVerification(phone: String)

    fun formatPhone(phone: String): String

    fun openErrorScreen()

    fun openDatePicker(date: Date)

    fun openEmptyScreen()
}
