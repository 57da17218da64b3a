package app.premises

import androidx.compose.runtime.Composable
import app.uikit.BaseComposeFragment

class LorratecMainScreen : BaseComposeFragment() {

    @Composable
    override fun BindUi() {
        // Draws the package-level composable of the same name; this fragment adds no UI state.
        app.premises.LorratecMainScreen()
    }
}
