package app.counters.di

import app.rating.CounterStorage
import app.rating.SharedPrefsRateDateStore
import counters3.CounterRepository
import counters3.CounterRepositoryImpl
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * The meters' data, as `app/di18/AppModule.kt` (not compiling yet) binds it, with the date the user
 * was last asked to rate the meters kept in the app's preferences. The meter screens' view models are
 * `app/di16/AppModule.kt`'s.
 */
val metersModule = module {
    single<CounterStorage> { SharedPrefsRateDateStore(androidContext()) }
    single<CounterRepository> { CounterRepositoryImpl(get(), get()) }
}
