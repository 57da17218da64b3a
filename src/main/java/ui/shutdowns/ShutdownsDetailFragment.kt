/*
 * Fragment wrapper that hands the outage id stored by newInstance to the compose detail screen.
 */
package ui.shutdowns

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.ids.withArguments
import app.uikit.BaseComposeFragment
import ui.shutdowns.screen.ShutdownsDetailScreen

class ShutdownsDetailFragment : BaseComposeFragment() {

    @Composable
    override fun BindUi() {
        // A missing or non-string argument becomes an empty id instead of throwing.
        val outageId = arguments?.get(ARG_OUTAGE_ID) as? String
        ShutdownsDetailScreen(
            outageId = outageId ?: ""
        )
    }

    companion object {
        private const val ARG_OUTAGE_ID = "arg_outage_id"

        fun newInstance(id: String): Fragment {
            return ShutdownsDetailFragment().withArguments(
                ARG_OUTAGE_ID to id
            )
        }
    }
}
