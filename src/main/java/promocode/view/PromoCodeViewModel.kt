/*
 * Routes the promo code screen's actions to the root navigator, which goes back or shows one fixed
 * resource-text message.
 */
package promocode.view

import androidx.lifecycle.ViewModel
import navigation4.RootNavigator
import app.notification2.UiText

internal class PromoCodeViewModel(
    private val navigator: RootNavigator,
) : ViewModel() {

    fun popScreen() {
        navigator.goBack()
    }

    fun showToast() {
        navigator.showMessage(UiText.ResIdText(R.string.promo_code_view_toast))
    }
}
