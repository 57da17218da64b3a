package app.di16

import app.auth3.AuthApi
import app.auth3.SecurityPrefsStore
import app.auth4.SentryDsnRepositoryImpl
import app.auth4.UserSource
import app.config.MediaButtonLifecycleObserver
import app.config.RemoteConfigManager
import app.config.RemoteConfigObserver
import app.config2.RemoteConfigSource
import app.intercom5.AppForegroundObserver
import app.lifecycle2.SecurityLaunchController
import app.logging.sentry.SentryInitializer
import app.logging.sentry.SentryLifecycle
import app.resources2.ViewModelCache
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * What App itself resolves at start: the crash reporter, the PIN barrier and the process
 * lifecycle observers, with what they are built from.
 */
val startModule = module {
    single<UserSource> { SentryDsnRepositoryImpl(androidContext(), get(), get()) }
    single<SentryLifecycle> { SentryInitializer(androidContext(), get()) }
    single<AuthApi> { SecurityPrefsStore(androidContext()) }
    single { ViewModelCache() }
    single { SecurityLaunchController(androidContext(), get(), get()) }
    single<RemoteConfigSource> { RemoteConfigManager(FirebaseRemoteConfig.getInstance()) }
    single { RemoteConfigObserver(get()) }
    single { AppForegroundObserver() }
    single { MediaButtonLifecycleObserver(androidContext(), get()) }
}
