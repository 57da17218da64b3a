/*
 * Hosts the compose InfoPage in a fragment, reading a success flag and a refresh tag from
 * arguments that newInstance writes under the same keys.
 */
package ui.paydebt.info

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.ids.withArguments
import app.infopage.InfoPage
import app.uikit.BaseComposeFragment

class InfoPageFragment : BaseComposeFragment() {

    @Composable
    override fun BindUi() {
        // Both arguments are required, and a missing or wrongly typed value throws
        // IllegalArgumentException naming its key, so create this fragment only through
        // newInstance.
        val isSuccess = arguments?.get(ARG_SUCCESS) as? Boolean ?: throw IllegalArgumentException(ARG_SUCCESS)
        val refreshTag = arguments?.get(ARG_REFRESH_TAG) as? String ?: throw IllegalArgumentException(ARG_REFRESH_TAG)
        InfoPage(
            isAlternate = isSuccess,
            tag = refreshTag
        )
    }

    companion object {
        private const val ARG_REFRESH_TAG = "arg_refresh_tag"
        private const val ARG_SUCCESS = "arg_success"

        fun newInstance(isSuccess: Boolean, tag: String): Fragment =
            InfoPageFragment()
                .withArguments(
                    ARG_SUCCESS to isSuccess,
                    ARG_REFRESH_TAG to tag
                )
    }
}
