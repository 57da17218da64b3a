/*
 * Koin module registering factories for the key issue API and the recording repository, so each
 * lookup builds a new instance.
 */
package app.di21

import android.content.Context
import app.api.ClientApi
import keyissue.api.KeyIssueApi
import app.instruction.RecordingRepository
import app.instruction.RecordingRepositoryImpl
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

val dataModule = module { defineModule() }

private fun Module.defineModule() {
    factory<KeyIssueApi> {
        get<Retrofit>(named("retrofit_app")).create(KeyIssueApi::class.java)
    }
    factory<RecordingRepository> {
        // ClientApi and Context must be resolvable in the Koin graph; the KeyIssueApi comes from
        // the factory above.
        RecordingRepositoryImpl(get<ClientApi>(), get<KeyIssueApi>(), get<Context>())
    }
}
