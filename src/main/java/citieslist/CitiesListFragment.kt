/*
 * Hosts the Compose cities list. newInstance stores an optional tag and a required force-select
 * flag in the fragment's arguments, and BindUi reads them back and hands both to CitiesListUi.
 */
package citieslist

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.ids.withArguments
import app.uikit.BaseComposeFragment
import cities.list.ui.CitiesListUi

class CitiesListFragment : BaseComposeFragment() {

    @Composable
    override fun BindUi() {
        val tag = arguments?.get(ARG_TAG) as? String
        // A missing or non-Boolean flag fails at once with the key as the message, while a missing
        // tag just becomes null.
        val forceSelect = arguments?.get(ARG_FORCE_SELECT) as? Boolean
            ?: throw IllegalArgumentException(ARG_FORCE_SELECT)
        CitiesListUi(tag, forceSelect)
    }

    companion object {

        private const val ARG_TAG = "arg_tag"
        private const val ARG_FORCE_SELECT = "arg_force_select"

        fun newInstance(tag: String?, forceSelect: Boolean): Fragment =
            CitiesListFragment().withArguments(ARG_TAG to tag, ARG_FORCE_SELECT to forceSelect)
    }
}
