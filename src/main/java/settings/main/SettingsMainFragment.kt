/*
 * Hosts the main settings screen by rendering MainSettingsUi as this fragment's Compose content.
 */
package settings.main

import androidx.compose.runtime.Composable
import app.uikit.BaseComposeFragment
import settings.main.composition.MainSettingsUi

internal class SettingsMainFragment : BaseComposeFragment() {

    @Composable
    override fun BindUi() {
        MainSettingsUi()
    }
}
