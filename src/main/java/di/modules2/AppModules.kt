@file:OptIn(KoinInternalApi::class)
package di.modules2

import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.dsl.module
import app.api.ClientApi
import app.history.OperationHistoryViewModel
import app.loyalty.OperationHistoryRepository
import app.loyalty.OperationHistoryRepositoryImpl
import navigation4.RootNavigator
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.definition.BeanDefinition
import app.registry.QualifierHolder
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.annotation.KoinInternalApi

val viewModelModule: Module = module {
    // The definition asks for its repository and navigator by class alone, passing null for the
    // other two arguments.
    val definition: Scope.(ParametersHolder) -> OperationHistoryViewModel = {
        OperationHistoryViewModel(
            get(OperationHistoryRepository::class, null, null),
            get(RootNavigator::class, null, null),
        )
    }
    // This binding is keyed to the concrete class, so callers must request
    // OperationHistoryViewModel itself.
    val beanDefinition = BeanDefinition(
        QualifierHolder.rootScopeQualifier,
        OperationHistoryViewModel::class,
        null,
        definition,
        Kind.Factory,
        emptyList(),
    )
    val instanceFactory = FactoryInstanceFactory(beanDefinition)
    indexPrimaryType(instanceFactory)
    // definition handle, not used further
    Pair(this, instanceFactory)
}

val repositoryModule: Module = module {
    val definition: Scope.(ParametersHolder) -> OperationHistoryRepository = {
        OperationHistoryRepositoryImpl(get(ClientApi::class, null, null))
    }
    // This binding is keyed to the interface, which matches how the view model definition looks
    // the repository up.
    val beanDefinition = BeanDefinition(
        QualifierHolder.rootScopeQualifier,
        OperationHistoryRepository::class,
        null,
        definition,
        Kind.Factory,
        emptyList(),
    )
    val instanceFactory = FactoryInstanceFactory(beanDefinition)
    indexPrimaryType(instanceFactory)
    // definition handle, not used further
    Pair(this, instanceFactory)
}
