/*
 * Holds the payment URL and exposes it as LiveData that emits it when observed; both back actions
 * end in the navigator's goBack.
 */
package payment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import navigation4.RootNavigator

class PaymentPayViewModel(
    private val url: String,
    private val navigator: RootNavigator
) : ViewModel() {
    val urlFlow = liveData<String> {
        emit(url)
    }

    fun onBackClick() {
        navigateBack()
    }

    fun navigateBack() {
        navigator.goBack()
    }
}
