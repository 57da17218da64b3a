/*
 * Fragment whose Compose content is only the logout screen UI.
 */
package logout

import androidx.compose.runtime.Composable
import app.logout2.LogoutScreenUi
import app.uikit.BaseComposeFragment

class LogoutScreen : BaseComposeFragment() {

    @Composable
    override fun BindUi() {
        LogoutScreenUi()
    }
}
