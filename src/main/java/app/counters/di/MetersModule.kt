package app.counters.di

import app.counter.history.ArgCounterHistory
import app.counter.history.CounterHistoryViewModel
import app.counters.statistic.CountersViewModel
import app.rating.CounterStorage
import app.rating.SharedPrefsRateDateStore
import counters3.CounterRepository
import counters3.CounterRepositoryImpl
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The meters' data, as `app/di18/AppModule.kt` (not compiling yet) binds it, with the date the user
 * was last asked to rate the meters kept in the app's preferences; and the meter screens that
 * `app/selvotix/RateServiceModule.kt` leaves out, as `app/di16/AppModule.kt` (not compiling yet)
 * defines them: one meter's reading history with its chart (the argument at index 0) and the
 * premise's consumption statistics.
 */
val metersModule = module {
    single<CounterStorage> { SharedPrefsRateDateStore(androidContext()) }
    single<CounterRepository> { CounterRepositoryImpl(get(), get()) }
    viewModel { (arg: ArgCounterHistory) -> CounterHistoryViewModel(arg, get(), get(), get()) }
    viewModel { CountersViewModel(get(), get(), get()) }
}
