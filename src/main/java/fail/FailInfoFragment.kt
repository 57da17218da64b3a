/*
 * Hosts the failure info screen by rendering FailInfoUi as its Compose content.
 */
package fail

import androidx.compose.runtime.Composable
import app.uikit.BaseComposeFragment

class FailInfoFragment : BaseComposeFragment() {

    @Composable
    override fun BindUi() {
        FailInfoUi()
    }
}
