package app.bonuses.di

import app.bills.navigation.BillsRouter
import bonus.partner.api.PromotionApi
import bonuses.partner.BonusesRepository
import bonuses.partner.BonusesRepositoryImpl
import navigation4.RootNavigator
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import telvazo.TelvaZoScreen

/**
 * The partner bonus list (category.ui.CategoryScreen -> ListBonusesFragment): its API and repository,
 * which app/network/di (a copy that stays out) binds, its router, which no registry binds (a bonus
 * opens its page, TelvaZoScreen); its view model is app/di25/ViewModelModule.kt's.
 */
val partnerBonusesModule = module {
    factory<PromotionApi> { get<Retrofit>(named("retrofit_app")).create(PromotionApi::class.java) }
    factory<BonusesRepository> { BonusesRepositoryImpl(get()) }
    factory<BillsRouter> {
        val navigator = get<RootNavigator>()
        object : BillsRouter {
            override fun openBill(id: String) = navigator.presentScreen(TelvaZoScreen(id))
        }
    }
}
