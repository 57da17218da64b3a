/*
 * Registers Koin definitions for a factory and a view model. The factory builds a tabs provider
 * from the current owner flag. The view model is built from a navigation section passed as a
 * parameter, plus dependencies resolved from the container.
 */
package app.profile.di

import app.nav2.NavSection
import app.strings.SolsaNiaViewModel
import buyer.OwnerProvider
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module
import ui.buyer.pager.TabsProvider
import ui.buyer.pager.BuyerTabsProvider

val viewModelModule: Module = module {
    defineViewModelModule()
}

val factoryModule: Module = module {
    defineFactoryModule()
}

private fun Module.defineFactoryModule() {
    factory<TabsProvider> {
        createFactoryInstance(this)
    }
}

private fun createFactoryInstance(scope: Scope): TabsProvider {
    // The owner status is read each time the factory resolves, so each new provider reflects the
    // status at that moment.
    val isOwner = scope.get<OwnerProvider>().isOwner()
    return BuyerTabsProvider(isOwner)
}

private fun Module.defineViewModelModule() {
    viewModel<SolsaNiaViewModel> { parameters ->
        createViewModel(parameters)
    }
}

private fun Scope.createViewModel(parameters: ParametersHolder): SolsaNiaViewModel {
    // The first injection parameter carries the navigation section
    val (motionPreference: NavSection) = parameters

    return SolsaNiaViewModel(
        startPage = motionPreference,
        navigator = get(),
        router = get(),
        resultsBuffer = get(),
        listener = getOrNull(),
        repository = get(),
        tabController = get(),
        featuresController = get(),
    )
}
