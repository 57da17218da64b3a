package app.di16

import app.auth4.SentryUserSyncImpl
import app.auth4.UserListener
import navigation4.RootNavigator
import org.koin.dsl.module

/**
 * What the main container (MainActivity and MainViewModel) resolves besides the data layer and the
 * router that picks the start screen (screensRouterModule): the root navigator every screen posts
 * its commands to, and the Sentry user sync.
 */
val mainModule = module {
    single { RootNavigator() }
    single<UserListener> { SentryUserSyncImpl(get()) }
}
