/*
 * Registers a factory for NewsDetailedViewModel in a Koin module by building its BeanDefinition by
 * hand rather than through the DSL's factory call. The definition lambda reads the news id from
 * the first parameter and pulls the navigator, router, string handler and cache from the resolving
 * scope. The definition is wrapped in an instance factory and indexed under its primary type so
 * lookups can find it.
 */
@file:JvmName("MenuModulesKt")
@file:OptIn(KoinInternalApi::class)

package app.menu

import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import app.registry.QualifierHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module
import app.newsdetail.NewsDetailedViewModel
import app.remote2.SuspendStringHandler
import app.resources2.ViewModelCache
import app.route.ContentRouter
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import navigation4.RootNavigator
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

/**
 * Dependency module providing NewsDetailedViewModel.
 */
val menuModule: Module = module {
    // Builds the view model from the news id parameter and scope dependencies
    val definition: (Scope, ParametersHolder) -> NewsDetailedViewModel = { scope, params ->
        val newsId = params.elementAt<String>(0, String::class);

        NewsDetailedViewModel(
            newsId,
            scope.get<RootNavigator>(),
            scope.get<ContentRouter>(),
            scope.get<SuspendStringHandler>(),
            scope.get<ViewModelCache>());
    }
    // The definition belongs to the root scope qualifier, and its own qualifier is null, so
    // lookups match it by type alone.
    val qualifier: Qualifier = QualifierHolder.rootScopeQualifier
    // A factory kind reruns the lambda on every lookup, so each caller gets a new view model built
    // with its own news id.
    val lifetime: Kind = Kind.Factory
    // Bound to no extra types, so only NewsDetailedViewModel lookups find it.
    val additionalInterfaces: List<KClass<*>> = listOf()
    val beanDefinition = BeanDefinition(
        scopeQualifier = qualifier,
        primaryType = NewsDetailedViewModel::class,
        qualifier = null,
        definition = definition,
        kind = lifetime,
        secondaryTypes = additionalInterfaces
    )

    // Creates a new instance on each get and caches none.
    val beanReg = FactoryInstanceFactory<NewsDetailedViewModel>(beanDefinition);
    // Adds the factory to the module's index under its type, null qualifier and scope; this
    // internal call is why the file opts into KoinInternalApi.
    indexPrimaryType(beanReg)
    this to beanReg
}
