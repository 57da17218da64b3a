/*
 * Declares two Koin modules: one builds OfferViewModel from call-time parameters plus injected
 * dependencies, the other supplies OfferRepository.
 */
package app.settings2

import app.offer.OfferViewModel
import app.resources2.ViewModelCache
import app.velveno.ScreensRouter
import loyalty.offer.LoyaltyOfferRepositoryImpl
import loyalty.offer.OfferRepository
import navigation4.RootNavigator
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val viewModelModule = module {
    // The three parameters are positional, so callers must pass readOnly, tag and
    // returnToPrevScreen in this order; the other four are resolved from the container by type.
    viewModel { (readOnly: Boolean, tag: String, returnToPrevScreen: Boolean) ->
        OfferViewModel(
            isReadOnly = readOnly,
            tag = tag,
            returnToPrevScreen = returnToPrevScreen,
            router = get<ScreensRouter>(),
            navigator = get<RootNavigator>(),
            repository = get<OfferRepository>(),
            resultsBuffer = get<ViewModelCache>()
        )
    }
}

val servicesModule = module {
    // factory builds a new LoyaltyOfferRepositoryImpl on every get.
    factory<OfferRepository> {
        // Its api argument is resolved from the container, so some loaded module must provide it.
        LoyaltyOfferRepositoryImpl(
            api = get()
        )
    }
}
