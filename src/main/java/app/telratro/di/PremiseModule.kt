/*
 * Supplies Koin modules for the premise feature: with the flag on, one CallSession singleton
 * backed by IntercomSyncManager, otherwise none.
 */
package app.telratro.di

import app.intercom.sync.CallSession
import app.intercom.sync.IntercomSyncManager
import org.koin.core.module.Module
import org.koin.dsl.module

private val premiseModule = module {
    single<CallSession> { IntercomSyncManager(get(), get(), get(), get(), get()) }
}

internal fun getModules(featureOn: Boolean): List<Module> = if (featureOn) {
    listOf(premiseModule)
} else {
    emptyList()
}
