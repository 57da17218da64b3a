package velnevan

import androidx.compose.runtime.Composable
import app.uikit.BaseComposeFragment
import shutdowns.list.ui.VelneVanUi

class VelneVanFragment : BaseComposeFragment() {

    @Composable
    override fun BindUi() {
        VelneVanUi()
    }

    companion object {
        /**
         * The fragment takes no arguments; its whole UI is VelneVanScreen.
         */
        fun create(): VelneVanFragment {
            return VelneVanFragment()
        }
    }
}
