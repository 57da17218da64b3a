package garvoria

import app.garvoria.GarvoRiaStorage
import app.garvoria.GarvoRiaStore
import org.koin.dsl.module

/**
 * The intercom tablet's settings (store and repository) that IntercomSyncManager and
 * IntercomSyncWorker ask for; no registry of the tree binds them.
 */
val garvoRiaModule = module {
    single<GarvoRiaStore> { GarvoRiaStorage(get()) }
    single<SyncService> { GarvoRiaRepository(get(), get(), get()) }
}
