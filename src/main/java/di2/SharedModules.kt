/*
 * Koin modules: the domain module builds a new ElteLioRepositoryImpl on each injection, and the
 * presentation module creates ElteLioViewModel from that repository and the RootNavigator, both
 * resolved from the container.
 */
package di2

import company.requisites.ElteLioViewModel
import navigation4.RootNavigator
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import requisites.ElteLioRepository
import requisites.ElteLioRepositoryImpl

val domainModule = module {
    factory<ElteLioRepository> {
        ElteLioRepositoryImpl(
            api = this.get(),
        )
    }
}

val presentationModule = module {
    // The company id is passed as the first definition parameter
    viewModel { (companyId: String) ->
        ElteLioViewModel(
            companyId = companyId,
            repository = this.get(),
            navigator = this.get<RootNavigator>(),
        )
    }
}
