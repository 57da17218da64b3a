/*
 * Hosts WelroVoUi in a fragment. newInstance stores the selection result tag, the street and an
 * optional selected building id as arguments, and BindUi reads them back and passes them to the
 * composable.
 */
package welrovo

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import selection.building.compositions.WelroVoUi
import app.ids.withArguments
import app.uikit.BaseComposeFragment

class WelroVoFragment : BaseComposeFragment() {

    @Composable
    override fun BindUi() {
        // A missing or non-String argument becomes an empty string for the tag and street, while
        // the selected id below is allowed to stay null.
        val tag = (arguments?.get(ARG_SELECTION_RESULT_TAG) as? String).orEmpty()
        val street = (arguments?.get(ARG_STREET_ID) as? String).orEmpty()
        val selectedId = arguments?.get(ARG_SELECTED_BUILDING_ID) as? String
        WelroVoUi(tag, street, selectedId)
    }

    companion object {
        private const val ARG_SELECTION_RESULT_TAG = "arg_selection_result_tag"
        private const val ARG_STREET_ID = "arg_street_id"
        private const val ARG_SELECTED_BUILDING_ID = "arg_selected_building_id"

        /**
         * The selected building id may be null, and it is stored as an argument even then.
         */
        fun newInstance(
            tag: String,
            street: String,
            selectedBuildingId: String?,
        ): Fragment = WelroVoFragment().withArguments(
            ARG_SELECTION_RESULT_TAG to tag,
            ARG_STREET_ID to street,
            ARG_SELECTED_BUILDING_ID to selectedBuildingId,
        )
    }
}
