@file:OptIn(KoinInternalApi::class)
package di.services

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.registry.QualifierHolder
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import app.modules2.createModule
import app.network.ApiClient
import app.network.SyncService
import app.premise3.PremiseSyncer
import app.account.repository.AccountRepository
import app.flow.action.ActionHandler
import navigation4.RootNavigator
import outages.OutageRepository
import outage3.OutageList2
import screen.shutdown.ShutdownStartupViewModel
import org.koin.core.annotation.KoinInternalApi

/**
 * Resolving ShutdownStartupViewModel needs an OutageList2 as parameter zero. The other three
 * constructor arguments are looked up by type with no qualifier.
 */
val viewModelModule = createModule {
  // The first definition parameter is passed in by the caller, the rest come from the scope
  val definition: Scope.(ParametersHolder) -> ShutdownStartupViewModel = { parameters ->
    val outages: OutageList2 = parameters.elementAt(0, OutageList2::class)
    ShutdownStartupViewModel(
      outages,
      get(RootNavigator::class, null, null),
      get(ActionHandler::class, null, null),
      get(ApiClient::class, null, null),
    )
  }
  val beanDefinition = BeanDefinition(
    QualifierHolder.rootScopeQualifier,
    ShutdownStartupViewModel::class,
    null,
    definition,
    Kind.Factory,
    emptyList(),
  )
  val registration = FactoryInstanceFactory(beanDefinition)
  indexPrimaryType(registration)
  Pair(this, registration)
}

val serviceModule = createModule {
  // Built as PremiseSyncer but registered under SyncService, so lookups must ask for SyncService.
  // Its four dependencies are resolved each time this definition runs.
  val definition: Scope.(ParametersHolder) -> SyncService = {
    PremiseSyncer(
      get(AccountRepository::class, null, null),
      get(OutageRepository::class, null, null),
      get(RootNavigator::class, null, null),
      get(ApiClient::class, null, null),
    )
  }
  val beanDefinition = BeanDefinition(
    QualifierHolder.rootScopeQualifier,
    SyncService::class,
    null,
    definition,
    Kind.Factory,
    emptyList(),
  )
  val registration = FactoryInstanceFactory(beanDefinition)
  indexPrimaryType(registration)
  Pair(this, registration)
}
