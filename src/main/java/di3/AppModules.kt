/*
 * Registers outage data access with Koin: the Retrofit instance qualified "retrofit_app" yields an
 * OutageApi, which the repository module combines with an AccountRepository.
 */
package di3

import app.account.repository.AccountRepository
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import app.outage.data.OutageRepository
import app.outage.data.OutageRepositoryImpl
import outages.api.OutageApi
import retrofit2.Retrofit

private val repositoryModule = module {
    // Registered as a factory, so each injection builds a new repository.
    factory<OutageRepository> {
        OutageRepositoryImpl(
            api = get<OutageApi>(),
            premiseRepository = get<AccountRepository>(),
        )
    }
}

private val networkModule = module {
    factory<OutageApi> {
        get<Retrofit>(qualifier = named("retrofit_app")).create(OutageApi::class.java)
    }
}

val MODULES: List<Module>
    get() = listOf(networkModule, repositoryModule)
