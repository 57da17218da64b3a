/*
 * Shows the operation history UI inside a fragment by calling it from BindUi.
 */
package app.history

import androidx.compose.runtime.Composable
import app.uikit.BaseComposeFragment
import operation_history.composition.OperationHistoryUi

class OperationHistoryScreen : BaseComposeFragment() {

    @Composable
    override fun BindUi() {
        OperationHistoryUi()
    }
}
