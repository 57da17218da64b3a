package premium

/**
 * The premium main page's feature switches, as its sections read them
 * (implemented by app.featuretoggle.PremiumFlags).
 */
interface PremiumFeatures {
    val isWebBonusEnabled: Boolean
    val isEmergenciesEnabled: Boolean
    val isBonusBannerStubPremiumEnabled: Boolean
    fun isTelteRiaEnabled(): Boolean
    val isPremiumPremiseTagsEnabled: Boolean
    val isCydeRiaV2Enabled: Boolean
}
