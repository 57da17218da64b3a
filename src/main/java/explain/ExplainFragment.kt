/*
 * Shows ExplainUi as the content of a Compose-based fragment.
 */
package explain

import androidx.compose.runtime.Composable
import app.uikit.BaseComposeFragment
import zenvitro.ExplainUi

class ExplainFragment : BaseComposeFragment() {

    @Composable
    override fun BindUi() {
        ExplainUi()
    }
}
