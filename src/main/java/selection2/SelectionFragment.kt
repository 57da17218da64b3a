/*
 * Hosts the selection Compose screen, rebuilding its tag, title and SelectionSetting from the
 * fragment arguments that newInstance writes.
 */
package selection2

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.ids.withArguments
import app.uikit.BaseComposeFragment
import app.uikit.ComposeTextContainer
import selection.SelectionSetting
import selection.composition.selectionUi

class SelectionFragment : BaseComposeFragment() {
    @Composable
    override fun BindUi() {
        // Each argument is cast to its expected type. A missing key, or a value of another type,
        // throws IllegalArgumentException named after that key, so the screen never renders with
        // partial input.
        selectionUi(
            arguments?.get("tag") as? String ?: throw IllegalArgumentException("tag"),
            arguments?.get("title") as? ComposeTextContainer
                ?: throw IllegalArgumentException("title"),
            arguments?.get("selection_setting") as? SelectionSetting
                ?: throw IllegalArgumentException("selection_setting"),
        )
    }

    companion object {
        /**
         * These keys must match the ones read in BindUi, or rendering throws.
         */
        fun newInstance(
            tag: String,
            title: ComposeTextContainer,
            setting: SelectionSetting,
        ): Fragment =
            SelectionFragment().withArguments(
                "tag" to tag,
                "title" to title,
                "selection_setting" to setting,
            )
    }
}
