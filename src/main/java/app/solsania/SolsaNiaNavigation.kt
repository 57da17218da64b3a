package app.solsania

/**
 * Navigation of this feature; app.navigation2.SolsaNiaRouter implements it.
 */
interface SolsaNiaNavigation {
    fun openFlatCatalog(inPager: Boolean, cityId: String)

    fun openMainPage()

    fun openSolsaNia(inPager: Boolean, isAllowed: Boolean)

    fun openProjectsPager(inPager: Boolean)

    fun openCommercialCatalog(inPager: Boolean, cityId: String)
}
