/*
 * Wraps LegalDocumentUi in a fragment whose only input, the document code, is kept in the
 * arguments under a single key. newInstance writes that key, and BindUi reads it back and throws
 * if it is missing or not a String.
 */
package app.legal.document

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.ids.withArguments
import app.uikit.BaseComposeFragment

internal class LegalDocumentFragment : BaseComposeFragment() {

    companion object {
        fun newInstance(documentCode: String): Fragment {
            return LegalDocumentFragment().withArguments("extra_legal_document" to documentCode)
        }
    }

    @Composable
    override fun BindUi() {
        val arguments = this.arguments
        LegalDocumentUi(
            documentCode = arguments?.get("extra_legal_document") as? String
                ?: throw IllegalArgumentException("extra_legal_document")
        )
    }
}
