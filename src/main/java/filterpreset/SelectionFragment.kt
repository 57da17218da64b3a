/*
 * Shows the preset selection screen from the arguments that create stores. BindUi reads them back
 * under the same keys and passes them to SelectionUi.
 */
package filterpreset

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.ids.withArguments
import app.uikit.BaseComposeFragment
import selection.compositions.SelectionUi

internal class SelectionFragment: BaseComposeFragment() {
    @Composable
    override fun BindUi() {
        // A missing or wrongly typed tag or preset list throws IllegalArgumentException during
        // composition. The current preset slug alone may be absent, and then it stays null.
        val tag = arguments?.get("tag") as? String ?: throw IllegalArgumentException("tag")
        val currentPresetSlug = arguments?.get("tag_current_preset_slug") as? String
        val presets = arguments?.get("tag_presets") as? List<app.preset.Preset>
            ?: throw IllegalArgumentException("tag_presets")
        SelectionUi(
            tag = tag,
            currentPresetSlug = currentPresetSlug,
            presets = presets,
        )
    }

    internal companion object {
        /**
         * These keys must match the ones read in BindUi. currentPresetSlug may be null.
         */
        fun create(tag: String, currentPresetSlug: String?, presets: List<app.preset.Preset>): Fragment {
            return SelectionFragment().withArguments(
                "tag" to tag,
                "tag_current_preset_slug" to currentPresetSlug,
                "tag_presets" to presets
            )
        }
    }
}
