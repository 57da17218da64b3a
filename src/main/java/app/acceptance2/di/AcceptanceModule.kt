package app.acceptance2.di

import app.acceptance2.AcceptanceChecklistRepository
import app.acceptance2.AcceptanceChecklistRepositoryImpl
import app.acceptance2.AcceptanceDetailsRepository
import app.acceptance2.AcceptanceDetailsRepositoryImpl
import app.acceptance2.AcceptanceRepository
import app.acceptance2.AcceptanceRepositoryImpl
import app.acceptance2.AcceptanceTypeRepository
import app.acceptance2.AcceptanceTypeRepositoryImpl
import org.koin.dsl.module

/**
 * The premise acceptance screens' repositories (types, details, checklist, result), as app.di18's
 * module binds them. Their view models are app/di16/AppModule.kt's.
 */
val acceptanceModule = module {
    single<AcceptanceTypeRepository> { AcceptanceTypeRepositoryImpl(get()) }
    single<AcceptanceDetailsRepository> { AcceptanceDetailsRepositoryImpl(get()) }
    single<AcceptanceChecklistRepository> { AcceptanceChecklistRepositoryImpl(get(), get(), get()) }
    single<AcceptanceRepository> { AcceptanceRepositoryImpl(get(), get(), get()) }
}
