/*
 * Shows the fail-info Compose page by calling FailInfoPageUi from its BindUi override.
 */
package app.tabs2

import androidx.compose.runtime.Composable
import premium.ComposeFragment

class FailInfoFragment : ComposeFragment() {

    @Composable
    override fun BindUi() {
        FailInfoPageUi()
    }
}
