/*
 * Compose fragment for the office info screen that passes the address stored by newInstance on to
 * InfoOfficeUi.
 */
package checklist.infooffice

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.ids.withArguments
import premium.ComposeFragment

class InfoOfficeFragment : ComposeFragment() {

    @Composable
    override fun BindUi() {
        // The key must match newInstance; if the argument is absent or not a String, the address
        // becomes an empty string.
        val address = arguments?.get("arg_affice_address") as? String
        InfoOfficeUi(address = address.orEmpty())
    }

    companion object {

        fun newInstance(address: String): Fragment = InfoOfficeFragment().withArguments("arg_affice_address" to address)
    }
}
