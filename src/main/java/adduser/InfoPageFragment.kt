/*
 * Hosts the InfoPage composable in a fragment by rendering it from BindUi.
 */
package adduser

import androidx.compose.runtime.Composable
import app.uikit.BaseComposeFragment
import info.composition.InfoPage

class InfoPageFragment : BaseComposeFragment() {
    @Composable
    override fun BindUi() {
        InfoPage()
    }
}
