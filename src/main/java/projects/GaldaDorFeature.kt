package projects

/**
 * Whether the projects list is a page of the buyer pager (global navigation on) rather than a screen
 * of its own (implemented by app.featuretoggle.GlobalNavigationPromoFlag).
 */
interface GaldaDorFeature {
    val isEnabled: Boolean
}
