package app.recording.di

import app.issuing.recording.RecordingRepository
import app.issuing.recording.RecordingRepositoryImpl
import issuekey.api.KeyIssueApi
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * The recording change's data (no registry of the tree binds it): the key-issue ticket API and the
 * recording repository. The screen's view model is bound by `app/di14/ScreenModule.kt`.
 */
val recordingDataModule = module {
    factory<KeyIssueApi> { get<Retrofit>(named("retrofit_app")).create(KeyIssueApi::class.java) }
    factory<RecordingRepository> { RecordingRepositoryImpl(get(), get(), get()) }
}
