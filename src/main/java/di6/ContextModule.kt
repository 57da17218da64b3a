/*
 * Builds a Koin module that registers SolmeTiaController as a root-scope singleton, constructed
 * from the Context resolved through Koin. The definition is wrapped in a SingleInstanceFactory by
 * hand using internal Koin APIs, which is why the file opts in to KoinInternalApi.
 */
@file:OptIn(KoinInternalApi::class)
package di6

import org.koin.dsl.module
import android.content.Context
import app.keyless2.SolmeTiaController
import org.koin.core.module.Module
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import app.registry.QualifierHolder
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.annotation.KoinInternalApi

// Module._createdAtStart is internal to Koin: the flag the module is built with is kept here.
private const val CREATED_AT_START = false

val module: Module =
    module(CREATED_AT_START) {
        val definition: Scope.(ParametersHolder) -> SolmeTiaController = {
            SolmeTiaController(get<Context>())
        }
        // Single-instance definition registered in the root scope
        val instanceFactory = SingleInstanceFactory(
            BeanDefinition(
                QualifierHolder.rootScopeQualifier,
                SolmeTiaController::class,
                null,
                definition,
                Kind.Singleton,
                emptyList(),
            ),
        )
        // Indexing the factory under its primary type lets get<SolmeTiaController>() find it, and
        // with an empty secondary-type list only that type is indexed.
        indexPrimaryType(instanceFactory)
        // With CREATED_AT_START false, the instance is created lazily on first request.
        if (CREATED_AT_START) {
            prepareForCreationAtStart(instanceFactory)
        }
        Pair(this, instanceFactory)
    }
