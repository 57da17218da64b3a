/*
 * Navigation screen that builds an InvoiceRensatorFragment for a document and a date. Equality and
 * hash code depend on both values, so two screens with equal documents and dates count as the same
 * screen.
 */
package invoice.rensator

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import com.beldevia.data.model.domain.Document
import java.util.Date

class InvoiceRensatorScreen(
    private val document: Document,
    private val date: Date
) : FragmentScreen() {

    override fun createContentFragment(): Fragment {
        return app.rensator.ui.InvoiceRensatorFragment.newInstance(document, date)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InvoiceRensatorScreen) return false
        if (document != other.document) return false
        if (date != other.date) return false
        return true
    }

    override fun hashCode(): Int {
        var result = document.hashCode()
        // For example, a document hash of 2 and a date hash of 5 give 31 * 2 + 5 = 67.
        result = 31 * result + date.hashCode()
        return result
    }

    override fun toString(): String =
        "InvoiceRensatorScreen(document=$document, date=$date)"
}
