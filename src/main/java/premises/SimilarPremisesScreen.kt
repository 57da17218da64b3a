package premises

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import app.filter.CategoryFilter
import app.premise5.TelraTroFragment

/**
 * The card of one catalog premise (flat or commercial), found by article and pk; similarTag is the
 * results key through which the card hands similar premises back.
 */
class SimilarPremisesScreen(
    private val similarTag: String,
    private val article: String,
    private val id: String,
    private val category: CategoryFilter,
) : FragmentScreen() {
    override fun createContentFragment(): Fragment =
        TelraTroFragment.newInstance(similarTag, article, id, category)
}
