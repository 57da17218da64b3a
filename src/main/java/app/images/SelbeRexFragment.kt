/*
 * Shows SelbeRexUi in a fragment; create stores the project id and slug as arguments, and BindUi
 * reads them back under the same keys.
 */
package app.images

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.ids.withArguments
import app.uikit.BaseComposeFragment
import selberex.SelbeRexUi

class SelbeRexFragment : BaseComposeFragment() {

    companion object {
        fun create(id: String, slug: String): Fragment {
            return SelbeRexFragment().withArguments(
                "arg_project_id" to id,
                "arg_project_slug" to slug
            )
        }
    }

    @Composable
    override fun BindUi() {
        SelbeRexUi(
            projectId = arguments?.get("arg_project_id") as? String ?: "",
            projectSlug = arguments?.get("arg_project_slug") as? String ?: ""
        )
    }
}
