package obbelia

import androidx.compose.runtime.Composable
import app.uikit.BaseComposeFragment
import feature.screens.intercom_selection.ObbeLiaUi

class ObbeLiaScreen : BaseComposeFragment() {

    /**
     * Fragment wrapper only; all content is drawn by ObbeLiaUi.
     */
    @Composable
    override fun BindUi() {
        ObbeLiaUi()
    }
}
