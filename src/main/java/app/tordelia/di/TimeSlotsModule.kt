package app.tordelia.di

import app.calendar.CalendarRepository
import app.calendar.CalendarRepositoryImpl
import org.koin.dsl.module

/**
 * The time-slot sheet's (app.tordelia.TordeLiaDialog) calendar repository, which app/di18/AppModule.kt
 * binds (it does not compile yet; drop this when it does). The sheet's view model is app/di16/AppModule.kt's
 * (createTimeSlotsViewModel).
 */
val timeSlotsModule = module {
    single<CalendarRepository> { CalendarRepositoryImpl(get()) }
}
