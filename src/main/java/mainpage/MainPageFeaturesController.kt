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

    fun isCamerasAccidentEnabled(): Boolean
}
