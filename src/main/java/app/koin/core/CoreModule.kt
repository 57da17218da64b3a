package app.koin.core

import app.intercom8.CoreRegistrationAdapter
import app.intercom8.MicrophoneController
import app.intercom8.RingingCoordinator
import app.state3.DataSource
import app.state3.Repository
import app.state3.Toggle
import app.linphone.AssetCopier
import core.CoreController
import app.linphone.CoreManager
import app.notify.RingtonePlayer
import app.sip.SipCallManager2
import app.sip.UserAgentProviderImpl
import app.state3.SessionManager
import app.state3.UserAgentProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import docs.api.DocsApi
import docs.api.DocsApiFactory
import notification.sound.DeviceSoundMuteChecker
import notification.sound.SoundMuteChecker
import org.koin.dsl.module

/**
 * Each single is created once, on first request, and get() fills its constructor arguments by
 * type.
 */
val coreModule = module {
    single<AssetCopier> { AssetCopier(get()) }
    single<CoreManager> { CoreManager(get(), get()) }
    single<CoreController> { CoreController(get()) }
    // Callers must ask for the Repository interface, not CoreRegistrationAdapter.
    single<Repository> { CoreRegistrationAdapter(get()) }
    single<DataSource> { RingingCoordinator(get(), get()) }
    single<Toggle> { MicrophoneController(get(), get()) }
    single<SoundMuteChecker> { DeviceSoundMuteChecker(get()) }
    single { RingtonePlayer(get(), get()) }
    // The bindings app/di16/CoreDataModule.kt and SessionModule.kt make, while those modules stay out of the build
    // (their chat, video player and permission-dialog parts don't compile yet): drop these when they come in.
    single<UserAgentProvider> { UserAgentProviderImpl() }
    single<DocsApi> { DocsApiFactory.create() }
    single<SessionManager> {
        SipCallManager2(
            callController = get(), callSession = getOrNull(), permissionsController = get(),
            sipFeatureToggle = get(), firebaseConfig = FirebaseRemoteConfig.getInstance()
        )
    }
}
