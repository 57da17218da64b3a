/*
 * Hosts the SolsaNia Compose screen in a fragment, passing the fragment itself and the start
 * NavSection read from its arguments.
 */
package app.strings

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.solsania.SolsaNiaUi
import app.ids.withArguments
import app.nav2.NavSection
import app.uikit.BaseComposeFragment
import org.koin.core.component.KoinComponent

class SolsaNiaFragment : BaseComposeFragment(), KoinComponent {
    @Composable
    override fun BindUi() {
        // Rendering throws IllegalArgumentException when "arg_page" is missing or is not a
        // NavSection; newInstance stores the value under that same key.
        SolsaNiaUi(
            this,
            arguments?.get("arg_page") as? NavSection
                ?: throw IllegalArgumentException("arg_page"),
        )
    }

    companion object {
        fun newInstance(startPage: NavSection): Fragment = SolsaNiaFragment().withArguments("arg_page" to startPage)
    }
}
