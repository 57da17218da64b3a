package checklist.di

import app.calendar.CalendarRepository
import app.calendar.CalendarRepositoryImpl
import app.ui.offline.OfflineModeViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import checklist.remarks.feature.ChecklistViewModel as RemarksViewModel

/**
 * The premise acceptance checklist and the inspection booking: the bindings of app.di16's modules
 * (which can't be built yet) for the screens of this part that compile. The remarks view model
 * takes the category id as its one parameter; the time slots view model is app/di16/AppModule.kt's.
 * The repositories behind the checklist are in checklistDataModule.
 */
val checklistModule = module {
    single<CalendarRepository> { CalendarRepositoryImpl(get()) }
    viewModel { params -> RemarksViewModel(params.get(), get(), get()) }
    viewModel { OfflineModeViewModel(get()) }
}
