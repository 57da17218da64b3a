/*
 * Builds a ViewModelProvider.Factory by packing the class, qualifier, producers and store owner
 * into ViewModelParameters. These are passed, together with the scope, to createFactory.
 */
package app.viewmodel

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.viewmodel.params.ViewModelParameters
import app.viewmodel.params.createFactory
import org.koin.core.parameter.ParametersHolder
import owners.ScopeOwner
import scopes.Scope
import typekeys.Qualifier
import kotlin.reflect.KClass

/**
 * Отдельная функция Resolve через Lifecycle
 * (OWNER - владелец store)
 */
fun ResolveViewModel(
    owner: ViewModelStoreOwner,
    clazz: KClass<*>,
    qualifier: Qualifier?,
    extrasProducer: (() -> CreationExtras)?,
    parametersProducer: (() -> ParametersHolder)? = null,
    scope: Scope
): ViewModelProvider.Factory {
    return createFactory(
        scope = scope,
        parameters = ViewModelParameters(
            clazz = clazz,
            qualifier = qualifier,
            params = parametersProducer,
            extrasProducer = extrasProducer,
            owner = owner,
            viewOwner = (owner as? ScopeOwner)?.takeIf { parametersProducer != null }
        )
    )
}
