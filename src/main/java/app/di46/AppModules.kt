/*
 * Declares two Koin modules through createModule: one binding the API service and its repository,
 * one building two filter view models. Every binding is a factory, so each lookup creates a new
 * instance.
 */
package app.di46

import app.bills.filters.FlagStore
import app.bills.filters.GardaZoRepositoryImpl
import app.billhistory.filter.GardaZoViewModel
import app.billhistory.filter.PeriodFilterViewModel
import org.koin.core.module.Module
import app.modules2.createModule
import org.koin.core.scope.Scope
import com.beldevia.data.model.domain.bill_history.GardaZoData
import data.gardazo.GardaZoApi
import retrofit2.Retrofit
import org.koin.core.qualifier.named

val viewModelModule = app.modules2.createModule { defineViewModelModule() }
val dataModule = app.modules2.createModule { defineDataModule() }

private fun Module.defineDataModule() {
    factory<GardaZoApi> { createApiService() }
    factory<FlagStore> { createServiceRepository() }
}

private fun Scope.createApiService() : GardaZoApi = run {
    // Resolution fails if no Retrofit is registered under the qualifier retrofit_app.
    get<Retrofit>(named("retrofit_app")).create(GardaZoApi::class.java)
}

private fun Scope.createServiceRepository() = run {
    GardaZoRepositoryImpl(get())
}

private fun Module.defineViewModelModule() {
    // Callers must supply the flag, text and filters parameters in this order; the remaining
    // arguments are resolved from the container.
    factory { (flag: Boolean?, text: String, filters: GardaZoData?) ->
        GardaZoViewModel(
            flag,
            text,
            navigator = get(),
            resultsBuffer = get(),
            get(),
            filters,
        )
    }
    // Reads the first two parameters by position, so a caller must pass at least two.
    factory { params ->
        PeriodFilterViewModel(
            params[0],
            params[1],
            get(),
            get(),
        )
    }
}
