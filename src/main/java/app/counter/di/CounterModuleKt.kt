/*
 * Builds a Koin module with one definition that makes a new PromoViewModel on each request. Its
 * text source, city navigator and root navigator are resolved from the requesting scope, and
 * getModule exposes the module.
 */
@file:OptIn(KoinInternalApi::class)
package app.counter.di

import citynav.CityNavigator
import promo2.TextSource
import app.promo5.PromoViewModel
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
private val counterModule: Module = module(false, { val module: Module = this
    // Parameters are ignored. The three dependencies are resolved in one order but passed to the
    // constructor as text source, router, navigator.
    val definition = { scope: Scope, _: ParametersHolder ->
        val rootNavigator = scope.get<RootNavigator>()
        val textSource = scope.get<TextSource>()
        val promoRouter = scope.get<CityNavigator>()
        PromoViewModel(textSource, promoRouter, rootNavigator)
    }
    val factory = FactoryInstanceFactory(
        BeanDefinition(QualifierHolder.rootScopeQualifier, PromoViewModel::class, null, definition, Kind.Factory, emptyList())
    )
    // Indexing puts the factory under PromoViewModel's class and root scope qualifier; a
    // definition that is never indexed cannot be resolved.
    module.indexPrimaryType(factory)
    Pair(module, factory)
})

internal fun getModule(): Module = counterModule
