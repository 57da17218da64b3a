/*
 * Builds a Koin module with one definition that creates a new NewsListViewModel on every request.
 * The root navigator, news source and tabs router come from the scope doing the resolving.
 * getModule returns the module built once at file load, so callers share the same Module object.
 */
@file:OptIn(KoinInternalApi::class)
package app.stats.di

import app.news2.NewsSource
import app.tabs2.TabsRouter
import dimens.NewsListViewModel
import navigation4.RootNavigator
import org.koin.core.module.Module
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import app.registry.QualifierHolder
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.dsl.module
import org.koin.core.annotation.KoinInternalApi

// Registers the view model as a factory definition in the root scope
private val viewModelModule: Module = module(false, { val module: Module = this
    // Parameters passed at resolution time are ignored; all three dependencies must already be
    // defined in the resolving scope or creation fails.
    val definition = { scope: Scope, _: ParametersHolder ->
        NewsListViewModel(
            scope.get<RootNavigator>(),
            scope.get<NewsSource>(),
            scope.get<TabsRouter>()
        )
    }
    val factory = FactoryInstanceFactory(
        BeanDefinition(QualifierHolder.rootScopeQualifier, NewsListViewModel::class, null, definition, Kind.Factory, emptyList())
    )
    // Indexing keys the factory by NewsListViewModel and the root scope qualifier; without it
    // lookups for that type find nothing.
    module.indexPrimaryType(factory)
    Pair(module, factory)
})

internal fun getModule(): Module = viewModelModule
