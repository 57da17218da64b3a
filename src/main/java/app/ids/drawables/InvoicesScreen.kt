/*
 * Hosts the invoices Compose UI in a fragment by rendering it from BindUi.
 */
package app.ids.drawables

import androidx.compose.runtime.Composable
import app.invoices.ui.InvoicesUi
import app.uikit.BaseComposeFragment

class InvoicesScreen : BaseComposeFragment() {

    @Composable
    override fun BindUi() {
        InvoicesUi()
    }

}
