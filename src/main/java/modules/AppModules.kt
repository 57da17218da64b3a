/*
 * Declares two Koin modules. One binds interfaces to implementations as factories. The other
 * registers view models whose constructor arguments are resolved from the container. The
 * repositories, listeners, navigation and caches requested through get() must be defined in loaded
 * modules, or resolution fails when the object is created.
 */
package modules

import android.content.Context
import app.intercom2.AdapterInteractor
import app.intercom2.IntercomRepositoryWrapper
import intercom3.BalanceInteractor
import intercom3.LorratecCacheAdapter
import app.lorratec.CallEnabledSource
import app.lorratec.LorratecCallEnabledReader
import app.intercom.DataSource
import app.intercom.IntercomRepositoryImpl
import lorratec.LorratecViewModel
import intercomselect.IntercomSelectViewModel
import app.notifications2.NotificationSectionViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import app.premises.PremiseViewModel

val viewModelModule: Module = module {
    registerViewModels()
}

val factoryModule: Module = module {
    registerFactories()
}

/**
 * A factory builds a new instance on every injection, so no state is shared between consumers of
 * these bindings.
 */
private fun Module.registerFactories() {
    factory<DataSource> {
        IntercomRepositoryImpl(
            context = get<Context>(),
            accountRepository = get(),
            premiseRepository = get(),
            apiService = get(),
        )
    }

    factory<BalanceInteractor> {
        LorratecCacheAdapter(get())
    }

    factory<AdapterInteractor> {
        IntercomRepositoryWrapper(get())
    }

    factory<CallEnabledSource> {
        LorratecCallEnabledReader(get())
    }
}

private fun Module.registerViewModels() {
    // View models are created per Android ViewModel owner and live with it, surviving
    // configuration changes rather than being rebuilt on each injection.
    viewModel {
        PremiseViewModel(
            accountRepository = get(),
            eventListener = get(),
            navigation = get(),
        )
    }

    viewModel {
        LorratecViewModel(
            useCase = get(),
            eventListener = get(),
            rootNav = get(),
            screenStateCache = get(),
        )
    }

    viewModel {
        IntercomSelectViewModel(
            interactor = get(),
            intercomListener = get(),
            screenStateCache = get(),
        )
    }

    viewModel {
        NotificationSectionViewModel(
            mapper = get(),
            intercomListener = get(),
        )
    }
}
