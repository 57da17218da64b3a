package mainpage

/**
 * Feature switches of the main page sections (implemented by app.featuretoggle.ComfortMainFlags).
 */
interface MainPageFeaturesController {
    val isWebBonusEnabled: Boolean
    val isNotProdBuild: Boolean
    val isComfortMainRedesignEnabled: Boolean
    val isCareBannerEnabled: Boolean
    val isBonusStubEnabled: Boolean
    val isNotProdBuildFlag: Boolean
    val isPremiumV70Enabled: Boolean
    val isDebtStubEnabled: Boolean

    fun isNewIntercomEnabled(): Boolean

    /**
     * The services section's request options (app.mainpage.MainPageServicesViewModel). No flag class or
     * remote key holds them, so the section asks for the default list.
     */
    fun showBuyerSideFeatures(): Boolean = false

    fun showSellerSideFeatures(): Boolean = false

    fun isCamerasAccidentEnabled(): Boolean
}
