/*
 * Provides a singleton CityStorage backed by CityPreferencesStorage, built from the Context that
 * Koin supplies; listModules includes it only when skipShared is false.
 */
package app.buyer.di2

import android.content.Context
import app.garrovan.CityPreferencesStorage
import app.garrovan.CityStorage
import org.koin.core.module.Module
import org.koin.core.scope.Scope
import org.koin.dsl.module

private val contextModule = module {
    defineContextModule()
}

fun getContextModule(): Module {
    return contextModule
}

private fun Module.defineContextModule() {
    single<CityStorage> { createContextService() }
}

private fun Scope.createContextService(): CityStorage {
    return CityPreferencesStorage(get<Context>())
}
