/*
 * Registers ComplexFilterViewModel in a Koin module as a factory tied to the root scope qualifier,
 * so each request builds a new instance. The factory lambda forwards to createViewModel, which
 * reads three positional parameters and takes three dependencies from the resolving scope.
 */
package app.di22

import app.complexfilter.ComplexFilterViewModel
import app.resources2.ViewModelCache
import categories.CategoryDataSource
import navigation4.RootNavigator
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import app.registry.QualifierHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module as createModule

object SelectionModule {
    /**
     * The module is built once, when the object is first used, and getModule returns that same
     * module on every call.
     */
    private val module = createModule { defineModule(this) }

    fun getModule(): Module = module

    @OptIn(KoinInternalApi::class)
    private fun defineModule(module: Module) {
        val beanFactory: (Scope, ParametersHolder) -> ComplexFilterViewModel = { scope, params ->
            createViewModel(scope, params)
        }
        val beanDefinition = BeanDefinition<ComplexFilterViewModel>(
            scopeQualifier = QualifierHolder.rootScopeQualifier,
            primaryType = ComplexFilterViewModel::class,
            qualifier = null,
            definition = beanFactory,
            kind = Kind.Factory,
            secondaryTypes = emptyList(),
        )
        val instanceFactory = FactoryInstanceFactory<ComplexFilterViewModel>(beanDefinition)
        // Indexing by primary type with a null qualifier lets a plain, unqualified get of
        // ComplexFilterViewModel find this factory.
        module.indexPrimaryType(instanceFactory)
        Pair(module, instanceFactory)
    }

    /**
     * Callers must pass the parameters in the order tag, project id, then initially selected ids;
     * a different order would put values into the wrong fields.
     */
    private fun createViewModel(scope: Scope, parameters: ParametersHolder) = ComplexFilterViewModel(
        tag = parameters.elementAt<String>(0, String::class),
        projectId = parameters.elementAt<String>(1, String::class),
        initSelectedItems = parameters.elementAt<Set<String>>(2, Set::class),
        navigator = scope.get<RootNavigator>(),
        repository = scope.get<CategoryDataSource>(),
        resultsBuffer = scope.get<ViewModelCache>(),
    )
}
