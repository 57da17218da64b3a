package app.settings.userdata

import androidx.compose.runtime.Composable
import app.uikit.BaseComposeFragment
import usersettings.ui.SettingsUserDataUi

/**
 * Settings screen for managing user data operations.
 */
class SettingsUserDataFragment: BaseComposeFragment() {

    @Composable
    override fun BindUi() {
        // This fragment keeps no state of its own; SettingsUserDataUi renders everything.
        SettingsUserDataUi()
    }
}
