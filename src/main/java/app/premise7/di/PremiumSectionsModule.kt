package app.premise7.di

import app.featuretoggle.PremiumFlags
import app.premise7.PremiumFragment
import app.premise.service.ConsentSource
import app.premise.service.ConsentWriter
import app.premise.service.MainPageRepositoryImpl
import app.premise.service.PremiseSectionRepository
import app.premise.service.SettingsSource
import app.premium.bonuses.PremiumBonusesViewModel
import app.premise.service.GetComfortServiceUseCase
import app.premise.service.PremiseAccidentSource
import app.premise.service.PushSource
import app.premise.service.ServiceSource
import app.premium3.TelteRiaViewModel
import app.telteria.ComfortBeyondBannerViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import premium.PremiumFeatures
import premium.PremiumMainViewModel
import premium.api.ServiceQuestionApi
import premium.mainsection.CydeRiaViewModel
import premium.services.ServicesSectionViewModel
import retrofit2.Retrofit

/**
 * The premium main screen's sections: the service card (premium.mainsection), the TelteRia and
 * comfort-beyond banners, the resident service section, the images-and-bonuses and services sections
 * of the extended (v2) page, and the page's outages check (its header's checkers.OutagesChecker),
 * with their sources taken from
 * app/di35/AppModuleKt.kt. Needs from other modules: the "retrofit_app" Retrofit, ClientApi,
 * AccountRepository, RootNavigator, ServiceScreenApi, the remote flags and the page's Refresher
 * (the fragment's scope).
 */
val premiumSectionsModule = module {
    factory<ServiceQuestionApi> { get<Retrofit>(named("retrofit_app")).create(ServiceQuestionApi::class.java) }
    factory<ConsentSource> { ServiceSource(get()) }
    factory<PushSource> { PremiseAccidentSource(get(), get()) }
    factory<PremiumFeatures> { PremiumFlags(get(), get(), get(), get(), get(), get()) }
    factory { GetComfortServiceUseCase(get()) }
    factory<SettingsSource> { PremiseSectionRepository(get(), get()) }
    factory<ConsentWriter> { MainPageRepositoryImpl(get(), get()) }
    // In the page's scope, where the page's Refresher is.
    scope<PremiumFragment> {
        // Outages are checked against the premise's emergency source and refresh the page's sections.
        scoped<app.mainpage2.EmergencySectionRepository> { app.mainpage2.EmergencySectionRepositoryImpl(api = get(), premiseRepository = get()) }
        scoped<checkers.OutagesChecker> { checkers.OutagesCheckerImpl(repository = get(), refresher = get()) }
        viewModel {
            CydeRiaViewModel(
                repository = get(),
                router = get(),
                refresher = get(),
            )
        }
        viewModel { TelteRiaViewModel(router = get(), repository = get(), refresher = get(), featuresController = get()) }
        viewModel { ComfortBeyondBannerViewModel(router = get()) }
        viewModel { PremiumMainViewModel(repository = get(), navigator = get(), router = get(), refresher = get()) }
        viewModel {
            PremiumBonusesViewModel(
                repository = get(),
                router = get(),
                resultsBuffer = get(),
                refresher = get(),
                featuresController = get(),
            )
        }
        viewModel {
            ServicesSectionViewModel(
                repository = get(),
                router = get(),
                navigator = get(),
                refresher = get(),
                resultsBuffer = get(),
                analytics = get(),
                featuresController = get(),
            )
        }
    }
}
