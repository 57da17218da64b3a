/*
 * Hosts the server-down page as a Compose screen by binding ServerDownInfoPageUi.
 */
package serverdown

import androidx.compose.runtime.Composable
import app.uikit.BaseComposeFragment

internal class ServerDownFragment : BaseComposeFragment() {

    @Composable
    override fun BindUi() {
        ServerDownInfoPageUi()
    }
}
