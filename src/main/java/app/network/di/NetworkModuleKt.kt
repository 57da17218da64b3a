package app.network.di

import bonuses.partner.BonusesRepository
import bonuses.partner.BonusesRepositoryImpl
import bonus.partner.api.PromotionApi

private val module: SA.a_2 = YA.b_2.b(false) { it.declareModule() }
fun getModule(): SA.a_2 = module
private fun SA.a_2.declareModule() {
    // Factory definitions in the root scope
    val apiDefinition: WA.a_2.(TA.a_2) -> PromotionApi = { createApi() }
    val apiFactory = QA.a_2(
        PA.a_2(
            VA.c_2.e.a(),
            PromotionApi::class,
            null,
            apiDefinition,
            PA.d_2.Factory,
            emptyList(),
        )
    )
    f(apiFactory)
    Pair(this, apiFactory)

    // Both entries use the Factory kind rather than Singleton, so each lookup builds a new
    // repository with its own PromotionApi.
    val dataSourceDefinition: WA.a_2.(TA.a_2) -> BonusesRepository = { createDataSource() }
    val dataSourceFactory = QA.a_2(
        PA.a_2(
            VA.c_2.e.a(),
            BonusesRepository::class,
            null,
            dataSourceDefinition,
            PA.d_2.Factory,
            emptyList(),
        )
    )
    f(dataSourceFactory)
    Pair(this, dataSourceFactory)
}
private fun WA.a_2.createApi(): PromotionApi {
    // The "retrofit_app" qualifier selects which jB.t_2 is used. PromotionApi's Java class is
    // passed to it.
    return g<jB.t_2>(jB.t_2::class, UA.b_2.b("retrofit_app"), null).b(PromotionApi::class.java)
}
private fun WA.a_2.createDataSource(): BonusesRepository {
    return BonusesRepositoryImpl(g<PromotionApi>(PromotionApi::class, null, null))
}
