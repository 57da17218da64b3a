package app.settings2

import app.offer.OfferViewModel
import app.resources2.ViewModelCache
import app.velveno.SortNavigator
import client.ClientService
import client.ClientServiceImpl
import navigation4.RootNavigator
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val viewModelModule = module {
    // Koin passes these parameters by position, so callers must supply Boolean, String, Boolean in
    // this order; the rest come from the graph.
    viewModel { (readOnly: Boolean, tag: String, returnToPrevScreen: Boolean) ->
        OfferViewModel(
            readOnly = readOnly,
            tag = tag,
            returnToPrevScreen = returnToPrevScreen,
            sortNavigator = get<SortNavigator>(),
            navigator = get<RootNavigator>(),
            clientService = get<ClientService>(),
            viewModelCache = get<ViewModelCache>()
        )
    }
}

val servicesModule = module {
    // factory builds a new ClientServiceImpl on every get.
    factory<ClientService> {
        ClientServiceImpl(
            clientApi = get()
        )
    }
}
