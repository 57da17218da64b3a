/*
 * Hosts the account Compose UI inside a fragment by rendering AccountScreenUi from BindUi.
 */
package app.account.ui

import androidx.compose.runtime.Composable
import app.uikit.BaseComposeFragment
import app.account.ui2.AccountScreenUi

class AccountScreen : BaseComposeFragment() {

    @Composable
    override fun BindUi() {
        AccountScreenUi()
    }
}
