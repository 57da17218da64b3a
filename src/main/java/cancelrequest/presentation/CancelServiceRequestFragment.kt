package cancelrequest.presentation

import androidx.compose.runtime.Composable
import app.uikit.BaseComposeFragment
import cancelrequest.composition.cancelServiceRequestUi

/**
 * Hosts the cancel-request screen; all content comes from cancelServiceRequestUi.
 */
class CancelServiceRequestFragment : BaseComposeFragment() {

    @Composable
    override fun BindUi() {
        cancelServiceRequestUi()
    }

}
