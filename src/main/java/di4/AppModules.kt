package di4

import app.account.repository.AccountRepository
import app.api.ClientApi
import app.banners.BannerCache
import premise.company.CompanySectionViewModel
import app.premise.info.CompanyRepository
import app.premise.info.CompanyRepositoryImpl
import app.premise.info.ImageCache
import app.premise.info.ImageRepository
import app.premise.info.InfoSectionRepositoryImpl
import app.premise.info.DalveLixSectionRepositoryImpl
import nortavia.InfoSectionViewModel
import app.mainpage2.Cache
import app.mainpage2.LocalBannerRepository
import namechange.NameChangeViewModel
import app.premise.nav.NortaViaRouter
import navigation4.RootNavigator
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import domain.premise.FileStore
import domain.premise.PremiseServiceImpl
import app.nortavia.NortaViaFragment
import app.nortavia.NortaViaViewModel
import garmerio.NorbeRexViewModel
import app.resources2.ViewModelCache
import settings.Settings2
import nortavia.dalvelix.DalveLixSectionViewModel

val dataModule = module {
    // Repositories scoped to NortaViaFragment.
    scope<NortaViaFragment> {
        // Scoped bindings live as long as the fragment's scope, so every view model created in
        // that scope shares one instance of each.
        scoped<ImageRepository> {
            InfoSectionRepositoryImpl(
                get<ClientApi>(),
                get<AccountRepository>(),
            )
        }
        scoped<ImageCache> {
            DalveLixSectionRepositoryImpl(get<ClientApi>())
        }
    }

    // A factory, so each get<FileStore>() builds a new PremiseServiceImpl.
    factory<FileStore> {
        PremiseServiceImpl(get<AccountRepository>())
    }

    scope<NortaViaFragment> {
        scoped<CompanyRepository> {
            CompanyRepositoryImpl(
                get<ClientApi>(),
                get<AccountRepository>(),
            )
        }
        scoped<Cache> {
            LocalBannerRepository(get<BannerCache>())
        }
    }
}

val viewModelModule = module {
    scope<NortaViaFragment> {
        viewModel {
            NortaViaViewModel(get<RootNavigator>())
        }
        // Parameters come from parametersOf at the call site and are matched by position. These
        // view models resolve only inside a NortaViaFragment scope, since their repositories
        // are bound there.
        viewModel { (premiseSectionArgument: String) ->
            InfoSectionViewModel(
                premiseId = premiseSectionArgument,
                repository = get<ImageRepository>(),
                router = get<NortaViaRouter>(),
                navigator = get<RootNavigator>(),
            )
        }
        viewModel { (premiseSectionArgument: String) ->
            DalveLixSectionViewModel(
                premiseId = premiseSectionArgument,
                router = get<NortaViaRouter>(),
                repository = get<ImageCache>(),
                navigator = get<RootNavigator>(),
            )
        }
        viewModel { (premiseSectionArgument: String) ->
            CompanySectionViewModel(
                premiseId = premiseSectionArgument,
                repository = get<CompanyRepository>(),
                router = get<NortaViaRouter>(),
                navigator = get<RootNavigator>(),
            )
        }
        // The Settings2 lookup uses getOrNull, which passes null instead of failing when no
        // Settings2 is bound.
        viewModel { (firstTimeOpen: Boolean) ->
            NorbeRexViewModel(
                bannerEnabled = firstTimeOpen,
                router = get<NortaViaRouter>(),
                navigator = get<RootNavigator>(),
                repository = get<Cache>(),
                analytics = getOrNull<Settings2>(),
            )
        }
    }

    // Declared outside the fragment scope, so it resolves from the root scope. Parameters are
    // positional, so callers must pass the navigation data first, then the name change data, then
    // the names data.
    viewModel { (nameChangeNavigationData: String, nameChangeData: String, namesData: String) ->
        NameChangeViewModel(
            premiseId = nameChangeData,
            currentName = nameChangeNavigationData,
            tag = namesData,
            repository = get<FileStore>(),
            navigator = get<RootNavigator>(),
            resultsBuffer = get<ViewModelCache>(),
        )
    }
}
