package catalog

import app.bundle.FragmentScreen
import app.nav2.NavSection
import buyer.SolsaNiaScreen

/**
 * The catalogue, as app.navigation2.MainRouter opens it: no file held it; the other routers' openCatalog
 * opens the buyer pager on its catalogue page, and so does this.
 */
val CatalogScreen: FragmentScreen = SolsaNiaScreen(NavSection.CATALOG)
