/*
 * Registers Koin definitions so that the BuildingNumberApi is built from the Retrofit instance
 * qualified "retrofit_app", and SearchSource resolves that API to construct a
 * BuildingNumbersRepository.
 */
package app.di37

import app.building.BuildingNumbersRepository
import app.building.SearchSource
import buildingnumber.api.BuildingNumberApi
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * The getter returns a new list on each access; both modules must load together because the
 * repository factory resolves the API definition.
 */
val allModules: List<Module>
    get() = listOf(apiModule, repositoryModule)

private val apiModule = module {
    factory<BuildingNumberApi> {
        val httpItemsBuilder = get<Retrofit>(named("retrofit_app"))
        httpItemsBuilder.create(BuildingNumberApi::class.java)
    }

}

private val repositoryModule = module {
    factory<SearchSource> {
        val apiBuildingNumbers = get<BuildingNumberApi>()
        BuildingNumbersRepository(apiBuildingNumbers)
    }

}
