/*
 * Hosts the buyer main screen by rendering BuyerMainUi as this fragment's Compose content.
 */
package buyer.main

import androidx.compose.runtime.Composable
import app.uikit.BaseComposeFragment
import melsatix.ui.BuyerMainUi

class BuyerMainFragment : BaseComposeFragment() {

    @Composable
    override fun BindUi() {
        BuyerMainUi()
    }
}
