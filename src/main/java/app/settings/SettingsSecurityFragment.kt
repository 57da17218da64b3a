/*
 * Fragment whose composable BindUi override emits SettingsSecurityUi, with no arguments, as its
 * Compose content.
 */
package app.settings

import androidx.compose.runtime.Composable
import app.settings.security.SettingsSecurityUi
import app.uikit.BaseComposeFragment

class SettingsSecurityFragment : BaseComposeFragment() {
    @Composable
    override fun BindUi() {
        SettingsSecurityUi()
    }
}
