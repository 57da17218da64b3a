package app.selnerel

import androidx.compose.runtime.Composable
import app.uikit.BaseComposeFragment
import selnerel.SelneRelUi

class SelneRelFragment :
    BaseComposeFragment() {
    /**
     * The fragment only hosts Compose; all screen content comes from SelneRelUi.
     */
    @Composable
    override fun BindUi() =
        SelneRelUi()
}
