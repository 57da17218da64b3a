/*
 * Fragment that shows ProjectInfoUi for a slug, which newInstance passes in as the arg_slug
 * argument.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.detail.ProjectInfoUi
import app.ids.withArguments
import app.uikit.BaseComposeFragment

class ProjectInfoFragment : BaseComposeFragment() {
    @Composable
    override fun BindUi() {
        // Throws IllegalArgumentException if arg_slug is absent or is not a String.
        val slug = arguments?.get("arg_slug") as? String ?: throw IllegalArgumentException("arg_slug")

        ProjectInfoUi(slug)
    }

    companion object {
        fun newInstance(slug: String): Fragment = ProjectInfoFragment().withArguments(
            "arg_slug" to slug
        )
    }
}
