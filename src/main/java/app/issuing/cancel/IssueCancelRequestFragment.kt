/*
 * Hosts the cancel request Compose screen inside a fragment.
 */
package app.issuing.cancel

import androidx.compose.runtime.Composable
import cancelui.IssueCancelRequestScreen
import premium.ComposeFragment

class IssueCancelRequestFragment : ComposeFragment() {

    @Composable
    override fun BindUi() {
        IssueCancelRequestScreen()
    }
}
