/*
 * Navigation screen whose content fragment is a LegalDocumentFragment built from the document code
 * passed at construction.
 */
package navigation6

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import app.legal.document.LegalDocumentFragment

/**
 * Экран для отображения юридического документа
 */
class DocumentScreen(
    private val documentCode: String
) : FragmentScreen() {

    override fun createContentFragment(): Fragment {
        return LegalDocumentFragment.newInstance(documentCode)
    }
}
