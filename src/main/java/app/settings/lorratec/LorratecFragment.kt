package app.settings.lorratec

import androidx.compose.runtime.Composable
import app.uikit.BaseComposeFragment
import settings.lorratec.ui.SettingsLorratecUi

/**
 * Hosts the intercom settings screen; all content comes from SettingsLorratecUi.
 */
internal class LorratecFragment : BaseComposeFragment() {

    @Composable
    override fun BindUi() = SettingsLorratecUi()
}
