/*
 * Hosts the advanced filter screen in Compose. newInstance packs a tag, a project id and the
 * preselected ids into the fragment arguments. BindUi reads them back under the same keys and
 * passes them on to ComplexFilterUi.
 */
package app.complexfilter

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.complexfilter2.ComplexFilterUi
import app.ids.withArguments
import app.uikit.BaseComposeFragment

/**
 * Fragment pour le filtre avancé
 */
class ComplexFilterFragment : BaseComposeFragment() {
    
    companion object {
        fun newInstance(
            tag: String,
            projectId: String,
            selectedItems: Set<String>
        ): Fragment {
            return ComplexFilterFragment().withArguments(
                "arg_tag" to tag,
                "arg_project_id" to projectId,
                "arg_selected_items" to selectedItems
            )
        }
    }
    
    @Composable
    override fun BindUi() {
        val tag: String = arguments?.get("arg_tag") as? String ?: throw IllegalArgumentException("arg_tag")
        val projectId: String = arguments?.get("arg_project_id") as? String ?: throw IllegalArgumentException("arg_project_id")
        // Each argument must be present with the expected type; otherwise the safe cast gives null
        // and an IllegalArgumentException naming the missing key is thrown.
        val selectedItems: Set<String> = arguments?.get("arg_selected_items") as? Set<String> ?: throw IllegalArgumentException("arg_selected_items")
        
        ComplexFilterUi(
            tag = tag,
            projectId = projectId,
            initSelectedItems = selectedItems
        )
    }
}
