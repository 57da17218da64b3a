package app.di16

import app.account.repository.AccountRepository
import app.account.repository.PropertyRepositoryImpl
import app.auth4.SentryUserSyncImpl
import app.config2.ConfigsProvider
import app.auth4.UserListener
import app.premium.SharedPreferencesPremiumStore
import app.premium.Toggleable
import data.user.UserRepository
import data.user.UserRepositoryImpl
import navigation4.RootNavigator
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * What the main container (MainActivity and MainViewModel) resolves besides the rest of the data
 * layer and the router that picks the start screen (screensRouterModule): the root navigator every
 * screen posts its commands to, the signed-in user with the premium state kept on the device, the
 * Sentry user sync and the user's premises.
 */
val mainModule = module {
    single { RootNavigator() }
    single<Toggleable> { SharedPreferencesPremiumStore(androidContext()) }
    single<UserRepository> { UserRepositoryImpl(get(), get(), get(), get()) }
    single<UserListener> { SentryUserSyncImpl(get()) }
    single<AccountRepository> { PropertyRepositoryImpl(get(), get(), get<ConfigsProvider>().applicationId) }
}
