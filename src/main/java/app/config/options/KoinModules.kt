/*
 * Registers a repository and a view model with Koin by building each definition by hand. Each one
 * is a factory lambda wrapped in a BeanDefinition under the root scope qualifier, then in a
 * FactoryInstanceFactory, then added with indexPrimaryType. Both are Kind.Factory, so every lookup
 * runs the lambda again and returns a new object. The view model resolves TaldaLiaRepository,
 * FieldListener and RootNavigator when it is created, so it fails unless definitions for those
 * types are loaded too.
 */
@file:OptIn(KoinInternalApi::class)
package app.config.options

import app.api.ClientApi
import app.taldalia.data.TaldaLiaRepository
import app.taldalia.data.TaldaLiaRepositoryImpl
import app.validation.FieldListener
import navigation4.RootNavigator
import taldalia.TaldaLiaViewModel
import org.koin.core.module.Module
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import app.registry.QualifierHolder
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.dsl.module
import org.koin.core.annotation.KoinInternalApi

// Mask 1: the first argument takes its default value.
val dataModule: Module = module(false) { val module: Module = this
    // Ignores parameters and fetches ClientApi from the scope on every call.
    val definition: (Scope, ParametersHolder) -> TaldaLiaRepository = { scope, _ ->
        TaldaLiaRepositoryImpl(scope.get<ClientApi>())
    }
    // Bound to TaldaLiaRepository with no qualifier, so the view model below looks it up by that
    // type alone.
    val beanDefinition = BeanDefinition(
        QualifierHolder.rootScopeQualifier,
        TaldaLiaRepository::class,
        null,
        definition,
        Kind.Factory,
        emptyList()
    )
    val instanceFactory = FactoryInstanceFactory(beanDefinition)
    // No secondary types are indexed, so the repository can be found as TaldaLiaRepository but not
    // as TaldaLiaRepositoryImpl.
    module.indexPrimaryType(instanceFactory)
}

/**
 * TaldaLiaViewModel reads premiseId, unitId and requestsModuleId from positions 0, 1 and 2, so
 * callers must pass them in that order.
 */
val viewModelModule: Module =
    module(false) { val module: Module = this
        // Values are read by position and must be Strings: position 0 feeds title, 1 feeds
        // premiseId and 2 feeds contentCode.
        val definition: (Scope, ParametersHolder) -> TaldaLiaViewModel = { scope, parameters ->
            TaldaLiaViewModel(
                title = parameters.elementAt(0, String::class),
                premiseId = parameters.elementAt(1, String::class),
                contentCode = parameters.elementAt(2, String::class),
                repository = scope.get<TaldaLiaRepository>(),
                router = scope.get<FieldListener>(),
                navigator = scope.get<RootNavigator>()
            )
        }
        val beanDefinition = BeanDefinition(
            QualifierHolder.rootScopeQualifier,
            TaldaLiaViewModel::class,
            null,
            definition,
            Kind.Factory,
            emptyList()
        )
        val instanceFactory = FactoryInstanceFactory(beanDefinition)
        module.indexPrimaryType(instanceFactory)
    }
