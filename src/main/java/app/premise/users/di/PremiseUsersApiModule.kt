package app.premise.users.di

import app.premise.users.AccountApi
import app.premise.users.PremiseUsersRepositoryImpl
import org.koin.dsl.module

/**
 * The premise users' repository, which the users screen's view model (app/di44) takes, as
 * app/di18/AppModule.kt, not compiling yet, binds it.
 */
val premiseUsersApiModule = module {
    single<AccountApi> { PremiseUsersRepositoryImpl(get(), get(), get()) }
}
