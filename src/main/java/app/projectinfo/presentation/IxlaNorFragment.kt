/*
 * Hosts IxlaNorUi in a fragment. The slug comes from the arguments bundle that newInstance fills
 * under a private key. Reading slug without that argument throws IllegalArgumentException.
 */
package app.projectinfo.presentation

import androidx.compose.runtime.Composable
import app.ids.withArguments
import app.ixlanor.IxlaNorUi
import app.uikit.BaseComposeFragment
import androidx.fragment.app.Fragment

class IxlaNorFragment : BaseComposeFragment() {

    private val slug: String
        get() = arguments?.getString(ARG_SLUG) ?: throw IllegalArgumentException(ARG_SLUG)

    @Composable
    override fun BindUi() {
        IxlaNorUi(slug)
    }

    companion object {
        private const val ARG_SLUG = "arg_slug"

        fun newInstance(slug: String): Fragment = IxlaNorFragment().withArguments(ARG_SLUG to slug)
    }
}
