/*
 * Declares two Koin modules: one binds the repository interfaces to their implementations as
 * factories, so each injection builds a fresh instance. The other registers view models whose
 * other constructor arguments are resolved from the graph.
 */
package app.di51

import app.repository.BonusRepository
import app.repository.BonusRepositoryImpl
import app.repository.LoyaltyRepository
import app.repository.LoyaltyRepositoryImpl
import bonus.BonusViewModel
import loyalty.LoyaltyViewModel
import loyalty.bonus.NavigationViewModel
import navigation.RouterViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object AppModules {

    val viewModelModule = module {
        viewModelDefinitions()
    }

    val domainModule = module {
        domainDefinitions()
    }

    private fun org.koin.core.module.Module.domainDefinitions() {
        factory<BonusRepository> { BonusRepositoryImpl(get(), get()) }
        factory<LoyaltyRepository> { LoyaltyRepositoryImpl(get(), get()) }
    }

    private fun org.koin.core.module.Module.viewModelDefinitions() {
        viewModel { NavigationViewModel(get()) }
        // The tag must be passed as a parameter when this view model is requested. The other four
        // arguments are resolved from the graph.
        viewModel { (tag: String) ->
            BonusViewModel(tag, get(), get(), get(), get())
        }
        viewModel {
            RouterViewModel(get())
        }
        // The last argument uses getOrNull, so this view model is still built, receiving null,
        // when no definition for that type is registered.
        viewModel { (tag: String) ->
            LoyaltyViewModel(
                tag,
                get(),
                get(),
                get(),
                get(),
                getOrNull()
            )
        }
    }
}
