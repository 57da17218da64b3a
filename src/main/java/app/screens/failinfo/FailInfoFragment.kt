/*
 * Hosts the fail-info Compose page in a fragment by rendering FailInfoPageUi.
 */
package app.screens.failinfo

import androidx.compose.runtime.Composable
import app.uikit.BaseComposeFragment

class FailInfoFragment : BaseComposeFragment() {
    @Composable
    override fun BindUi() {
        FailInfoPageUi()
    }
}
