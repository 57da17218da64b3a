package app.premise7.di

import app.premise.service.ConsentSource
import app.premise.service.ServiceSource
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import premium.mainsection.CydeRiaViewModel

/**
 * The premium main screen's service card (premium.mainsection), taken from app/di35/AppModuleKt.kt.
 * Needs from other modules: premium.api.ServiceQuestionApi, ServiceScreenApi and the page's
 * Refresher (the fragment's scope).
 */
val premiumSectionsModule = module {
    factory<ConsentSource> { ServiceSource(get()) }
    viewModel {
        CydeRiaViewModel(
            repository = get(),
            router = get(),
            refresher = get(),
        )
    }
}
