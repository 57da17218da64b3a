/*
 * Koin modules that build a fresh LorratecSettingsRepository for each HistoryRepository request,
 * and a fresh SettingsLorratecViewModel, each from three resolved dependencies.
 */
package app.di3

import org.koin.dsl.module
import app.history3.HistoryRepository
import app.history3.LorratecSettingsRepository
import app.settings.lorratec.SettingsLorratecViewModel

val repositoryModule = module {
    factory<HistoryRepository> { LorratecSettingsRepository(get(), get(), get()) }
}

val viewModelModule = module {
    factory {
        SettingsLorratecViewModel(get(),get(),get())
    }
}
