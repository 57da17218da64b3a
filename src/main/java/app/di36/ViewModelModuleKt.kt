/*
 * Builds a Koin module that registers PremiseAdvantagesViewModel as a factory definition under
 * QualifierHolder.rootScopeQualifier, using Koin's internal BeanDefinition and
 * FactoryInstanceFactory types directly, which is why the file opts in to KoinInternalApi.
 */
@file:OptIn(KoinInternalApi::class)
package app.di36

import app.projects2.PriceRepository
import app.screens.NavigationHandler
import navigation4.RootNavigator
import res.dimens.PremiseAdvantagesViewModel
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import app.registry.QualifierHolder
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.dsl.module
import org.koin.core.annotation.KoinInternalApi

val appModule: Module = module {
    // регистрируем фабрику с параметром slug, при каждом вызове создаёт новый
    val definition = BeanDefinition(
        QualifierHolder.rootScopeQualifier,
        PremiseAdvantagesViewModel::class,
        null,
        { parameters: ParametersHolder ->
            val slug: String = parameters.elementAt(0, String::class)
            PremiseAdvantagesViewModel(
                projectSlug   = slug,
                navigator = get<RootNavigator>(),
                repository = get<PriceRepository>(),
                analytics   = get<NavigationHandler>(),
            )
        },
        Kind.Factory,
        emptyList(),
    )
    val factory = FactoryInstanceFactory(definition)
    // Indexes the factory under PremiseAdvantagesViewModel's class, so that type alone can be
    // resolved.
    indexPrimaryType(factory)
    Pair(this, factory)
}
