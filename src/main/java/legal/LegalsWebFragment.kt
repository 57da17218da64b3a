/*
 * Fragment that hosts the legal web screen. newInstance packs the title and URL into arguments,
 * and BindUi reads them back to render the Compose UI.
 */
package legal

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.ids.withArguments
import app.uikit.BaseComposeFragment

class LegalsWebFragment : BaseComposeFragment() {

    companion object {
        private const val ARG_TITLE = "arg_title"
        private const val ARG_URL = "arg_url"

        fun newInstance(@StringRes title: Int, url: String): Fragment {
            return LegalsWebFragment().withArguments(
                ARG_TITLE to title,
                ARG_URL to url
            )
        }
    }

    @Composable
    override fun BindUi() {
        // A missing or wrongly typed argument throws IllegalArgumentException carrying that
        // argument's key, so the fragment must be created through newInstance.
        LegalsFormUi(
            title = arguments?.get(ARG_TITLE) as? Int ?: throw IllegalArgumentException(ARG_TITLE),
            url = arguments?.get(ARG_URL) as? String ?: throw IllegalArgumentException(ARG_URL),
        )
    }
}
