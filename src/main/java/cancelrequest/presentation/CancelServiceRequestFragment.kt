/*
 * Hosts the cancel-service-request screen, whose Compose content is CancelServiceRequestUi called
 * with no arguments.
 */
package cancelrequest.presentation

import androidx.compose.runtime.Composable
import app.uikit.BaseComposeFragment
import cancelrequest.composition.CancelServiceRequestUi

class CancelServiceRequestFragment : BaseComposeFragment() {

    @Composable
    override fun BindUi() {
        CancelServiceRequestUi()
    }

}
