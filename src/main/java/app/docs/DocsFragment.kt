/*
 * Shows a document's HTML in a Compose screen: newInstance stores the string in the fragment
 * arguments, and BindUi reads it back under the same key and passes it to DocsUi.
 */
package app.docs

import address.banner.DocsUi
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.ids.withArguments
import app.uikit.BaseComposeFragment

internal class DocsFragment : BaseComposeFragment() {

    companion object {
        fun newInstance(html: String): Fragment =
            DocsFragment().withArguments(
                ARG_DOC_CONTENT to html
            )

        private const val ARG_DOC_CONTENT = "arg_doc_content"
    }

    @Composable
    override fun BindUi() {
        // A missing or non-String argument throws with the key as its message, so the fragment has
        // to be created through newInstance.
        val docContent = arguments?.get(ARG_DOC_CONTENT) as? String
            ?: throw IllegalArgumentException(ARG_DOC_CONTENT)
        DocsUi(docContent)
    }
}
