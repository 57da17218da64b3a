/*
 * Registers one Koin module that binds service interfaces to concrete implementations, each as a
 * factory, so every lookup builds a new instance. Three API interfaces are created from the
 * Retrofit qualified as retrofit_app. The other bindings build source and repository classes from
 * ClientApi, AccountRepository, NotificationsRepository, FilterItem or those APIs. Koin resolves
 * definitions lazily at get time, so declaration order here does not matter, but every dependency
 * must be bound by then.
 */
package app.di35

import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module
import intercom.FilterItem
import retrofit2.Retrofit
import app.api.ClientApi
import app.account.repository.AccountRepository
import app.notifications.NotificationsRepository
import premium.api.MetersReceiptApi
import premium.api.PremiumKeysApi
import premium.api.ServiceQuestionApi
import app.premise.service.CacheCleaner
import app.premise.service.ConsentSource
import app.premise.service.ConsentWriter
import app.premise.service.EmergencySectionRepository
import app.premise.service.EventSource
import app.premise.service.LoginSource
import app.premise.service.MainPageRepositoryImpl
import app.premise.service.PremiseAccidentSource
import app.premise.service.PremiseAddressSource
import app.premise.service.PremiseIntercomRepositoryImpl
import app.premise.service.PremiseMetersSource
import app.premise.service.PremiseSectionLoader
import app.premise.service.PremiseSectionRepository
import app.premise.service.PremiumKeysSource
import app.premise.service.PremiumTicketRepository
import app.premise.service.PurchaseSource
import app.premise.service.PushSource
import app.premise.service.ServiceRepository
import app.premise.service.ServiceSource
import app.premise.service.SessionRepository
import app.premise.service.SettingsSource
import app.premise.service.SyncSource

/**
 * Built once when the file is initialized; the module DSL hands its receiver to
 * declareDependencies, which adds all definitions to it.
 */
private val module: Module = module { declareDependencies(this) }

/**
 * Each read builds a new single-element list around the same module instance.
 */
val modules: List<Module>
    get() = listOf(module)

/**
 * Each lambda is typed as (Scope, ParametersHolder) -> Interface, so factory registers the
 * definition under that interface type rather than the concrete class, and a get of the concrete
 * class alone would not find it. Any parameters passed at lookup are ignored.
 */
private fun declareDependencies(target: Module) {
    // Looks up the Retrofit bound under the retrofit_app qualifier and lets Retrofit create a
    // proxy implementing the API interface; if no such Retrofit is bound, Koin throws at lookup.
    val createPremiumKeysApi: (Scope, ParametersHolder) -> PremiumKeysApi = { scope, _ ->
        val qualifier: Qualifier = named("retrofit_app")
        scope.get<Retrofit>(qualifier).create(PremiumKeysApi::class.java)
    }
    // Factory scope means each get<PremiumKeysApi>() produces a new Retrofit proxy, not a shared
    // one.
    target.factory(definition = createPremiumKeysApi)
    val createServiceQuestionApi: (Scope, ParametersHolder) -> ServiceQuestionApi = { scope, _ ->
        val qualifier: Qualifier = named("retrofit_app")
        scope.get<Retrofit>(qualifier).create(ServiceQuestionApi::class.java)
    }
    target.factory(definition = createServiceQuestionApi)
    val createMetersReceiptApi: (Scope, ParametersHolder) -> MetersReceiptApi = { scope, _ ->
        val qualifier: Qualifier = named("retrofit_app")
        scope.get<Retrofit>(qualifier).create(MetersReceiptApi::class.java)
    }
    target.factory(definition = createMetersReceiptApi)
    // SessionRepository is satisfied by PremiseAddressSource, which needs both the account and
    // notifications repositories.
    val createSessionRepository: (Scope, ParametersHolder) -> SessionRepository =
        { scope, _ ->
            PremiseAddressSource(
                scope.get<AccountRepository>(),
                scope.get<NotificationsRepository>(),
            )
        }
    target.factory(definition = createSessionRepository)
    val createSettingsSource: (Scope, ParametersHolder) -> SettingsSource = { scope, _ ->
        PremiseSectionRepository(
            scope.get<ClientApi>(),
            scope.get<AccountRepository>(),
        )
    }
    target.factory(definition = createSettingsSource)
    // Because PremiumKeysApi is also a factory, each ConsentSource lookup builds a fresh
    // ServiceSource and, in turn, a fresh API proxy.
    val createConsentSource: (Scope, ParametersHolder) -> ConsentSource = { scope, _ ->
        ServiceSource(
            scope.get<PremiumKeysApi>(),
        )
    }
    target.factory(definition = createConsentSource)
    val createLoginSource: (Scope, ParametersHolder) -> LoginSource = { scope, _ ->
        PremiumTicketRepository(
            scope.get<ServiceQuestionApi>(),
        )
    }
    target.factory(definition = createLoginSource)
    // The only binding that also needs a FilterItem; lookup fails unless FilterItem is bound too.
    val createEventSource: (Scope, ParametersHolder) -> EventSource = { scope, _ ->
        PremiseIntercomRepositoryImpl(
            scope.get<ClientApi>(),
            scope.get<AccountRepository>(),
            scope.get<FilterItem>(),
        )
    }
    target.factory(definition = createEventSource)
    val createConsentWriter: (Scope, ParametersHolder) -> ConsentWriter = { scope, _ ->
        MainPageRepositoryImpl(
            scope.get<ClientApi>(),
            scope.get<AccountRepository>(),
        )
    }
    target.factory(definition = createConsentWriter)
    val createPushSource: (Scope, ParametersHolder) -> PushSource = { scope, _ ->
        PremiseAccidentSource(
            scope.get<ClientApi>(),
            scope.get<AccountRepository>(),
        )
    }
    target.factory(definition = createPushSource)
    val createPremiumKeysSource: (Scope, ParametersHolder) -> PremiumKeysSource = { scope, _ ->
        ServiceRepository(
            scope.get<PremiumKeysApi>(),
        )
    }
    target.factory(definition = createPremiumKeysSource)
    val createCacheCleaner: (Scope, ParametersHolder) -> CacheCleaner = { scope, _ ->
        PremiseSectionLoader(
            scope.get<ClientApi>(),
            scope.get<AccountRepository>(),
        )
    }
    target.factory(definition = createCacheCleaner)
    // Depends on MetersReceiptApi from this module rather than ClientApi, so it reaches the
    // Retrofit qualified as retrofit_app.
    val createPurchaseSource: (Scope, ParametersHolder) -> PurchaseSource = { scope, _ ->
        PremiseMetersSource(
            scope.get<MetersReceiptApi>(),
            scope.get<AccountRepository>(),
        )
    }
    target.factory(definition = createPurchaseSource)
    val createSyncSource: (Scope, ParametersHolder) -> SyncSource = { scope, _ ->
        EmergencySectionRepository(
            scope.get<ClientApi>(),
            scope.get<AccountRepository>(),
        )
    }
    target.factory(definition = createSyncSource)
}
