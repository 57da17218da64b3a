package app.premises

import androidx.compose.runtime.Composable
import app.uikit.BaseComposeFragment

class LorratecMainScreen : BaseComposeFragment() {

    @Composable
    override fun BindUi() {
        // Draws the composable of the same name (app.lorratec.cell); this fragment adds no UI state.
        app.lorratec.cell.LorratecMainScreen()
    }
}
