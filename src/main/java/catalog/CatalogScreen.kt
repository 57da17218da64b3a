package catalog

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import app.nav2.NavSection
import app.strings.SolsaNiaFragment

/**
 * The catalogue, as app.navigation2.MainRouter opens it: no file held it; the other routers' openCatalog
 * opens the buyer pager on its catalogue page (buyer.SolsaNiaScreen(NavSection.CATALOG)), and so does this.
 */
object CatalogScreen : FragmentScreen() {
    override fun createContentFragment(): Fragment = SolsaNiaFragment.newInstance(NavSection.CATALOG)
}
