package app.di10

import app.network.obronex.PromotionApi
import app.search3.ObroNexRepository
import app.search3.TextFetcher
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Network module for PromotionApi and TextFetcher dependencies.
 */
private val module = module {
    // A factory, so each injection builds a new PromotionApi from the "retrofit_app" Retrofit.
    factory<PromotionApi> {
        get<Retrofit>(named("retrofit_app"))
            .create(PromotionApi::class.java)
    }

    // TextFetcher resolves to ObroNexRepository and needs the PromotionApi binding above.
    factory<TextFetcher> {
        ObroNexRepository(get<PromotionApi>())
    }
}

fun getModule(): Module = module
