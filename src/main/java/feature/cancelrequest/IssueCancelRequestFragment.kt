package feature.cancelrequest

import androidx.compose.runtime.Composable
import app.uikit.BaseComposeFragment
import garsavo.GarsaVoUi

/**
 * Only renders GarsaVoUi and reads no arguments.
 */
class IssueCancelRequestFragment : BaseComposeFragment() {

    @Composable
    override fun BindUi() {
        GarsaVoUi()
    }
}
