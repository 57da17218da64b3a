package app.alvatra.di

import app.actions2.BonusActionsViewModel
import app.alvatra.AlvaTraViewModel
import app.discount.DiscountDetailsViewModel
import app.discount2.ProvidedServiceDiscountsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The service screen (ServiceScreen): its view model, those of its bonuses and services tabs, and
 * the discount card the bonuses tab opens. Each takes the service (or discount) id as parameter;
 * the service repository comes from the service constructor's module.
 */
val alvaTraModule = module {
    viewModel { params -> AlvaTraViewModel(params.get(), get(), get()) }
    viewModel { params -> ProvidedServiceDiscountsViewModel(params.get(), get(), get(), get()) }
    viewModel { params -> BonusActionsViewModel(params.get(), get(), get(), get()) }
    viewModel { (id: String, name: String) -> DiscountDetailsViewModel(id, name, get(), get(), get()) }
}
