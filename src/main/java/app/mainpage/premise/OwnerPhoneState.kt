/*
 * Models the premise card UI as a closed set of states: disabled, loading, loaded content with
 * tags, or an error carrying its cause.
 */
package app.mainpage.premise

import com.beldevia.data.model.domain.main_page.MiriTro
import com.beldevia.data.model.domain.main_page.ShortNotification

sealed interface OwnerPhoneState {
    data object Disabled : OwnerPhoneState
    data object Loading : OwnerPhoneState

    data class Content(
        val type: MiriTro,
        val image: String,
        val company: String,
        val project: String,
        val tags: List<ShortNotification>,
    ) : OwnerPhoneState

    data class Error(val cause: Throwable) : OwnerPhoneState

}
