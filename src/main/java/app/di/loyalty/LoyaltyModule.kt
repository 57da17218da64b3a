/*
 * Binds a Retrofit-generated KeyIssueApi and a RecordingRepositoryImpl as RecordingRepository,
 * both created anew on every lookup.
 */
package app.di.loyalty

import app.issuing.recording.RecordingRepository
import app.issuing.recording.RecordingRepositoryImpl
import issuekey.api.KeyIssueApi
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

val module: Module = module {
    factory<KeyIssueApi> {
        // Resolves the Retrofit registered under the retrofit_app qualifier; resolution fails
        // without that binding.
        val retrofit = get<Retrofit>(named("retrofit_app"))
        retrofit.create(KeyIssueApi::class.java)
    }

    factory<RecordingRepository> {
        // Each of the three arguments must have its own binding in the container when this factory
        // runs.
        RecordingRepositoryImpl(
            api = get(),
            appApi = get(),
            premiseRepository = get()
        )
    }
}
