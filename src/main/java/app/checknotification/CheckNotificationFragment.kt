/*
 * Compose fragment that shows InfoPageUi and wires its settings and cancel buttons to two
 * callbacks passed in as fragment arguments.
 */
package app.checknotification

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.ids.withArguments
import app.notification.ui.InfoPageUi
import app.uikit.BaseComposeFragment

class CheckNotificationFragment : BaseComposeFragment() {

    companion object {
        private const val ARG_OPEN_SETTINGS = "arg_open_settings"
        private const val ARG_CANCEL_ACTION = "arg_cancel_action"

        /**
         * Both actions go into the argument bundle under the keys above, and BindUi reads
         * them back by the same keys.
         */
        fun newInstance(
            openSettingAction: () -> Unit,
            cancelAction: () -> Unit,
        ): Fragment {
            return CheckNotificationFragment().withArguments(
                ARG_OPEN_SETTINGS to openSettingAction,
                ARG_CANCEL_ACTION to cancelAction
            )
        }
    }

    /**
     * The suppressions cover the unchecked cast of each argument to a function type and the
     * deprecated untyped Bundle.get. A missing or wrongly typed argument throws
     * IllegalArgumentException carrying its key, so the fragment only works when built through
     * newInstance.
     */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    @Composable
    override fun BindUi() {
        val openSettingAction: () -> Unit = (arguments?.get(ARG_OPEN_SETTINGS) as? () -> Unit)
            ?: throw IllegalArgumentException(ARG_OPEN_SETTINGS)
        val cancelAction: () -> Unit = (arguments?.get(ARG_CANCEL_ACTION) as? () -> Unit)
            ?: throw IllegalArgumentException(ARG_CANCEL_ACTION)

        InfoPageUi(
            openSettingAction = openSettingAction,
            cancelAction = cancelAction
        )
    }
}
