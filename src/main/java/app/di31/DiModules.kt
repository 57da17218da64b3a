/*
 * Declares Koin modules for promo-code history: the view-model module resolves a repository,
 * router and root navigator to build PromoCodesHistoryViewModel, and the domain module builds the
 * repository from ClientApi.
 */
package app.di31

import app.loyalty.PromoCodeRepositoryImpl
import app.loyalty.PromoCodeRepository
import app.modules2.createModule
import org.koin.androidx.viewmodel.dsl.viewModel
import app.api.ClientApi
import navigation4.RootNavigator
import app.promocode.PromoCodeRouter
import promocode.history.PromoCodesHistoryViewModel

object DiModules {

    val viewModelModule = createModule {
        viewModel {
            val promoCodeRepository: PromoCodeRepository = get()
            val router: PromoCodeRouter = get()
            val rootNavigator: RootNavigator = get()
            PromoCodesHistoryViewModel(
                repository = promoCodeRepository,
                router = router,
                navigator = rootNavigator,
            )
        }
    }
    val domainModule = createModule {
        // As a factory, this builds a new PromoCodeRepositoryImpl each time the repository is
        // resolved.
        factory<PromoCodeRepository> {
            val api: ClientApi = get()
            PromoCodeRepositoryImpl(
                api = api,
            )
        }
    }

}
