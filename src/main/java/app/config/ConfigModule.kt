package app.config

import app.config.features.AddObjectFlag
import app.config.features.CachedStartupFlag
import app.config.features.CareBannerFlag
import app.config.features.CatalogPushNotificationsFlag
import app.config.features.ComfortLoyaltyOnboardingFlag
import app.config.features.ComfortLoyaltyPaymentMethodBannerFlag
import app.config.features.EmergenciesOutagesBannerFlag
import app.config.features.GlobalNavigationFlag
import app.config.features.IntercomBannerRedesignFlag
import app.config.features.IntercomMuteVolumeMinusFlag
import app.config.features.IntercomSipHoldFlag
import app.config.features.LormeRioIncomeSectionFlag
import app.config.features.LoyaltyBannerPreOfferFlag
import app.config.features.PartnerBonusWebFlag
import app.config.features.PaymentsPlaceholderBannerFlag
import app.config.features.PremisesRefreshFeature
import app.config.features.PremiumLoyaltyBannerPreOfferFlag
import app.config.features.PremiumLoyaltyOnboardingFlag
import app.config.features.PremiumMainTabbarFeature
import app.config.features.PremiumMainV2Flag
import app.config.features.PremiumMainV70Feature
import app.config.features.PremiumRecolorFeature
import app.config.features.PremiumTagsFeature
import app.config.features.RedesignMainV2Flag
import app.config.features.ResidentToggleFeature
import app.config.features.TelteRiaFeature
import app.config.features.UpdatedFontSystemFlag
import app.config.features.VideoStreamZoomFlag
import app.config2.ConfigsProvider as BuildConfigs
import connectivity.FeatureFlags
import debug.features.ConfigsProvider
import debug.features.DebugFeatureStore
import debug.features.Feature
import debug.features.RemoteFeatureFlags
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * The build's config and the feature flags: production builds read each flag from remote config alone,
 * other builds through the debug screen's overrides ([DebugFeatureStore]).
 */
val configModule = module {
    single<BuildConfigs> { AppConfig() }
    single<ConfigsProvider> {
        if (get<BuildConfigs>().isProduction()) RemoteFeatureFlags(get()) else DebugFeatureStore(androidContext(), get())
    }
    factory { AddObjectFlag(get()) }
    factory { CachedStartupFlag(get()) }
    factory { CareBannerFlag(get()) }
    factory { CatalogPushNotificationsFlag(get()) }
    factory { ComfortLoyaltyOnboardingFlag(get()) }
    factory { ComfortLoyaltyPaymentMethodBannerFlag(get()) }
    factory { EmergenciesOutagesBannerFlag(get()) }
    factory { GlobalNavigationFlag(get()) }
    factory { IntercomBannerRedesignFlag(get()) }
    factory { IntercomMuteVolumeMinusFlag(get()) }
    factory { IntercomSipHoldFlag(get()) }
    factory { LormeRioIncomeSectionFlag(get()) }
    factory { LoyaltyBannerPreOfferFlag(get()) }
    factory { PartnerBonusWebFlag(get()) }
    factory { PaymentsPlaceholderBannerFlag(get()) }
    factory { PremisesRefreshFeature(get()) }
    factory { PremiumLoyaltyBannerPreOfferFlag(get()) }
    factory { PremiumLoyaltyOnboardingFlag(get()) }
    factory { PremiumMainTabbarFeature(get()) }
    factory { PremiumMainV2Flag(get()) }
    factory { PremiumMainV70Feature(get()) }
    factory { PremiumRecolorFeature(get()) }
    factory { PremiumTagsFeature(get()) }
    factory { RedesignMainV2Flag(get()) }
    factory { ResidentToggleFeature(get()) }
    factory { TelteRiaFeature(get()) }
    factory { UpdatedFontSystemFlag(get()) }
    factory { VideoStreamZoomFlag(get()) }
    // The flags the debug screen lists.
    single<List<Feature>> {
        listOf(
            get<AddObjectFlag>(),
            get<CachedStartupFlag>(),
            get<CareBannerFlag>(),
            get<CatalogPushNotificationsFlag>(),
            get<ComfortLoyaltyOnboardingFlag>(),
            get<ComfortLoyaltyPaymentMethodBannerFlag>(),
            get<EmergenciesOutagesBannerFlag>(),
            get<GlobalNavigationFlag>(),
            get<IntercomBannerRedesignFlag>(),
            get<IntercomMuteVolumeMinusFlag>(),
            get<IntercomSipHoldFlag>(),
            get<LormeRioIncomeSectionFlag>(),
            get<LoyaltyBannerPreOfferFlag>(),
            get<PartnerBonusWebFlag>(),
            get<PaymentsPlaceholderBannerFlag>(),
            get<PremisesRefreshFeature>(),
            get<PremiumLoyaltyBannerPreOfferFlag>(),
            get<PremiumLoyaltyOnboardingFlag>(),
            get<PremiumMainTabbarFeature>(),
            get<PremiumMainV2Flag>(),
            get<PremiumMainV70Feature>(),
            get<PremiumRecolorFeature>(),
            get<PremiumTagsFeature>(),
            get<RedesignMainV2Flag>(),
            get<ResidentToggleFeature>(),
            get<TelteRiaFeature>(),
            get<UpdatedFontSystemFlag>(),
            get<VideoStreamZoomFlag>()
        )
    }
    single<FeatureFlags> {
        val build = get<BuildConfigs>()
        val fonts = get<UpdatedFontSystemFlag>()
        object : FeatureFlags {
            // A tablet runs without a personal account, so there is no user to follow.
            override fun shouldObserveUser() = !build.isTablet
            override fun isFeatureEnabled() = fonts.isEnabled()
        }
    }
}
