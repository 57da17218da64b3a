/*
 * Fragment that hosts the offline-mode Compose screen.
 */
package app.ui.offline

import androidx.compose.runtime.Composable
import premium.ComposeFragment

class OfflineModeFragment() : ComposeFragment() {

    @Composable
    override fun BindUi() = OfflineModeUi()
}
