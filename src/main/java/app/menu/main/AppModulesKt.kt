/*
 * Koin modules that build a calendar API from the Retrofit instance named retrofit_app, wrap it in
 * a repository, and supply the date-selection view model.
 */
@file:JvmName("AppModulesKt")
package app.menu.main

import app.dateselect.DateSelectRepository
import app.dateselect.DateSelectSource
import dateselect.presentation.DateSelectViewModel
import dateselect.data.CalendarApi
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

val viewModelModule: Module = module {
    // Callers must pass three parameters, read by position; the other three arguments come from
    // the graph.
    viewModel { params ->
        DateSelectViewModel(
            params.get(0),
            params.get(1),
            params.get(2),
            get(),
            get(),
            get(),
        )
    }
}

val apiModule: Module = module {
    factory<CalendarApi> {
        get<Retrofit>(named("retrofit_app")).create(CalendarApi::class.java)
    }
    factory<DateSelectSource> {
        DateSelectRepository(get())
    }
}
