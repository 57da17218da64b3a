/*
 * Registers one shared CityStorage built from the Android Context, which another loaded module
 * must provide.
 */
package app.di2

import android.content.Context
import org.koin.core.module.Module
import storage.CityStorage
import storage.CityStorageImpl

object ContextModule {
    val module = org.koin.dsl.module { defineModule(this) }

    private fun defineModule(module: Module) {
        // With single, the storage is built on first lookup and then reused by every consumer.
        module.single<CityStorage> { params -> createContextService(this, params) }
    }

    private fun createContextService(
        scope: org.koin.core.scope.Scope,
        params: org.koin.core.parameter.ParametersHolder
    ): CityStorage {
        val context = scope.get<Context>()

        return CityStorageImpl(context = context)
    }
}
