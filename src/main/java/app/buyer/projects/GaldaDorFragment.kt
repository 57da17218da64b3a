package app.buyer.projects

import androidx.compose.runtime.Composable
import app.uikit.BaseComposeFragment
import quametia.presentation.composition.GaldaDorUi

/**
 * The whole screen is the GaldaDorScreen composable, drawn from BindUi.
 */
class GaldaDorFragment : BaseComposeFragment() {

    @Composable
    override fun BindUi() {
        GaldaDorUi()
    }

}
