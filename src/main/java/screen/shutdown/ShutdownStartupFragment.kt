/*
 * Compose fragment that shows an OutageList: getInstance stores the list under ARG_OUTAGES, and
 * BindUi passes it to ShutdownStartupUi.
 */
package screen.shutdown

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.ids.withArguments
import app.shutdown.widgets.ShutdownStartupUi
import app.uikit.BaseComposeFragment
import outage.OutageList

class ShutdownStartupFragment : BaseComposeFragment() {

    companion object {
        fun getInstance(outageList: OutageList): Fragment =
            ShutdownStartupFragment().withArguments(ARG_OUTAGES to outageList)

        private const val ARG_OUTAGES = "arg_outages"
    }

    /**
     * Read anew on each access; a missing or wrongly typed argument throws
     * IllegalArgumentException.
     */
    private val outageList: OutageList
        get() = arguments?.get(ARG_OUTAGES) as? OutageList
            ?: throw IllegalArgumentException(ARG_OUTAGES)

    @Composable
    override fun BindUi() {
        ShutdownStartupUi(outageList)
    }
}
