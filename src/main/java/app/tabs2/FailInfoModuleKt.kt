/*
 * Defines the Koin module that registers FailInfoViewModel, so FailInfoPageUi can resolve it from
 * the root scope once this module is loaded.
 */
@file:OptIn(KoinInternalApi::class)
@file:JvmName("FailInfoModuleKt")
package app.tabs2

import navigation4.RootNavigator
import org.koin.core.module.Module
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import app.registry.QualifierHolder
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.dsl.module
import org.koin.core.annotation.KoinInternalApi

val FailInfoModule: Module = module {
    // Kind.Factory makes Koin run the lambda on every resolution, fetching a RootNavigator from
    // the same container each time.
    val definition = BeanDefinition(
        QualifierHolder.rootScopeQualifier,
        FailInfoViewModel::class,
        null,
        { _ -> FailInfoViewModel(get<RootNavigator>()) },
        Kind.Factory,
        emptyList(),
    )
    val factory = FactoryInstanceFactory(definition)
    // Indexing under the primary type lets lookups by FailInfoViewModel::class find this factory.
    indexPrimaryType(factory)
    Pair(this, factory)
}
