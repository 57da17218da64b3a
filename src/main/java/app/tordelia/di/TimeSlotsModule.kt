package app.tordelia.di

import app.calendar.CalendarRepository
import app.calendar.CalendarRepositoryImpl
import app.tordelia.TimeSlotsViewModel
import com.beldevia.data.model.domain.employee_calendar.TimeSlotsRequest
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The time-slot sheet's bindings (app.tordelia.TordeLiaDialog): the calendar repository that
 * app/di18/AppModule.kt binds and the view model that app/di16/AppModule.kt binds
 * (createTimeSlotsViewModel). Neither of those compiles yet; drop this when they do.
 */
val timeSlotsModule = module {
    single<CalendarRepository> { CalendarRepositoryImpl(get()) }
    viewModel { params ->
        TimeSlotsViewModel(params.get<TimeSlotsRequest>(), get(), get())
    }
}
