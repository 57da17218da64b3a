package app.di16

import app.account.repository.AccountRepository
import app.account.repository.PropertyRepositoryImpl
import app.auth4.SentryUserSyncImpl
import app.config.KeyRecordingChecker
import app.config2.ConfigsProvider
import app.feedback.api.FeedbackApi
import app.feedback.api.FeedbackRepositoryImpl
import app.mainpage2.AppUpdateRepositoryImpl
import app.mainpage2.AppUpdateSource
import app.mainpage2.KeysSectionFetcher
import app.mainpage2.KeysSectionRepository
import app.network.RecordingChecker
import app.updatecheck.SharedPrefsUpdateDateStore
import app.updatecheck.UpdateDateStore
import app.net.RegistrationRepository
import app.net.RegistrationRepositoryImpl
import app.notifications.NotificationsRepository
import app.notifications.NotificationsRepositoryImpl
import app.registration.storage.SharedPreferencesPhoneStorage
import app.servicerequests.repository.RequestsRepository
import app.servicerequests.repository.ServiceRequestRepositoryImpl
import auth.AuthRepository
import auth.AuthRepositoryImpl
import screens.FragmentScreenChanges
import screens.RangeUi
import app.auth4.UserListener
import app.premium.SharedPreferencesPremiumStore
import app.premium.Toggleable
import data.user.UserRepository
import data.user.UserRepositoryImpl
import navigation4.RootNavigator
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import app.config.features.CachedStartupFlag
import app.config.features.PremisesRefreshFeature
import config.GlobalNavigationOnboardingFlag
import features.FeaturesController
import features.PagerFeatureFlags
import app.navigation3.ScopeRouter
import pager.MainNavigationViewModel
import org.koin.dsl.bind
import org.koin.dsl.module
import app.banners.BannerCache
import app.banners.LocalBannerStore
import app.mainpage2.LocalBannerRepository
import app.mainpage2.ReservationFormContent
import profile.ProfilePageViewModel
import app.featuretoggle.BonusBannerFlag
import app.loyalty2.BonusProgramRepositoryImpl
import app.loyalty2.Player
import app.loyalty2.Source
import app.profile.overview.OverviewSectionViewModel
import app.profile2.ProfileViewModel
import logout2.LogoutViewModel as ProfileLogoutViewModel
import garrevik.NorbeRexViewModel as ProfileNorbeRexViewModel
import premises.PremiseRepository
import update.UpdateRepository
import update.UpdateRepository2

/**
 * What the main container (MainActivity and MainViewModel) resolves besides the rest of the data
 * layer and the router that picks the start screen (screensRouterModule): the root navigator every
 * screen posts its commands to, the signed-in user with the premium state kept on the device, the
 * Sentry user sync, the user's premises, the key-recording offer and the app-update check; the
 * signed-in state, the registration request, the notification feed, the feedback/NPS calls, the
 * screen changes the NPS offer waits for, and the main pager (its view model, feature switches and the tabs'
 * first screens).
 */
val mainModule = module {
    single { RootNavigator() }
    single<Toggleable> { SharedPreferencesPremiumStore(androidContext()) }
    single<UserRepository> { UserRepositoryImpl(get(), get(), get(), get()) }
    single<UserListener> { SentryUserSyncImpl(get()) }
    single<AccountRepository> { PropertyRepositoryImpl(get(), get(), get<ConfigsProvider>().applicationId) } bind PremiseRepository::class
    single<KeysSectionRepository> { KeysSectionFetcher(get()) }
    single<RecordingChecker> { KeyRecordingChecker(get(), get()) }
    single<UpdateDateStore> { SharedPrefsUpdateDateStore(androidContext()) }
    single<UpdateRepository> { UpdateRepository2(get(), get(), get()) }
    single<AppUpdateSource> { AppUpdateRepositoryImpl(get(), get()) }
    single<RegistrationRepository> {
        RegistrationRepositoryImpl(get(), androidContext(), SharedPreferencesPhoneStorage(androidContext()))
    }
    single<AuthRepository> { AuthRepositoryImpl(androidContext(), get(), get(), get(), get()) }
    single<NotificationsRepository> { NotificationsRepositoryImpl(get(), androidContext()) }
    single<FeedbackApi> { FeedbackRepositoryImpl(get(), get()) }
    single<RequestsRepository> { ServiceRequestRepositoryImpl(get(), get(), get()) }
    single<RangeUi> { FragmentScreenChanges(androidApplication()) }
    single<FeaturesController> {
        PagerFeatureFlags(get<CachedStartupFlag>(), GlobalNavigationOnboardingFlag(get()), get<PremisesRefreshFeature>())
    }
    single { ScopeRouter() }
    viewModel { MainNavigationViewModel(get(), get(), get(), get(), get(), get(), get()) }
    // The profile page (profile.ProfilePageFragment) and its logout and premise-selling banner sections
    viewModel { ProfilePageViewModel(get(), get()) }
    single<Source> { app.loyalty2.NotificationsRepositoryImpl(get()) }
    single<Player> { BonusProgramRepositoryImpl(get(), get()) }
    factory<bonusbanner.FeaturesController> { BonusBannerFlag(get()) }
    viewModel { OverviewSectionViewModel(get(), get(), get(), get(), get()) }
    viewModel { ProfileLogoutViewModel(get()) }
    viewModel { ProfileViewModel(get(), get(), get(), get()) }
    single<BannerCache> { LocalBannerStore(androidContext()) }
    single<ReservationFormContent> { LocalBannerRepository(get()) }
    viewModel { (enabled: Boolean) -> ProfileNorbeRexViewModel(enabled, get(), get(), get(), getOrNull()) }
}
