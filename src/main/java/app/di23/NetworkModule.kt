/*
 * Registers a Koin module whose factories build the bills API from the Retrofit instance qualified
 * "retrofit_app" and create fresh repository instances on every lookup.
 */
package app.di23

import app.bills.api.BillsApi
import bills.data.BillListRepository
import bills.data.BillsRepository
import bills.data.DataSource
import bills.data.UserBalanceRepository
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

val module = module {
    factory<BillsApi> { get<Retrofit>(named("retrofit_app")).create(BillsApi::class.java) }
    factory<BillsRepository> { BillListRepository(get()) }
    factory<DataSource> { UserBalanceRepository(get()) }
}
