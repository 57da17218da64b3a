/*
 * Shows the owner/tenant phone step with a landscape or portrait composable chosen from the
 * current orientation, and hands both the UI and its visibility decision to OwnerPhonePresenter.
 */
package registration.ownerphone

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import app.ui.visibility.Visibility
import ownerphone.ownerPhoneLand
import ownerphone.renderOwnerPhone

/**
 * Телефон владельца/арендатора
 */
class OwnerPhonePage(
    private val useCase: OwnerPhonePresenter
) : Visibility {

    @Composable
    override fun BindUi() {
        val orientation = LocalConfiguration.current.orientation
        // Reading LocalConfiguration makes this recompose on rotation, so the layout switches
        // without extra state.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ownerPhoneLand(useCase)
            return
        }
        renderOwnerPhone(useCase)
    }

    /**
     * The page is visible only when the registration scenario is not OWNER.
     */
    override fun isVisible(): Boolean {
        return useCase.isNotOwner()
    }
}
