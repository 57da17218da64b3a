/*
 * Declares the Koin module of core singletons, binding interfaces such as Repository, DataSource
 * and Toggle to concrete classes. Each is built once on first request, with its constructor
 * arguments resolved by type from the container.
 */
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
import notification.sound.DeviceSoundMuteChecker
import notification.sound.SoundMuteChecker
import org.koin.dsl.module

val coreModule = module {
    single<AssetCopier> { AssetCopier(get()) }
    single<CoreManager> { CoreManager(get(), get()) }
    single<CoreController> { CoreController(get()) }
    single<Repository> { CoreRegistrationAdapter(get()) }
    single<DataSource> { RingingCoordinator(get(), get()) }
    single<Toggle> { MicrophoneController(get(), get()) }
    single<SoundMuteChecker> { DeviceSoundMuteChecker(get()) }
    // RingtonePlayer is bound under its own class, so callers must request that type rather than
    // an interface.
    single { RingtonePlayer(get(), get()) }
}
