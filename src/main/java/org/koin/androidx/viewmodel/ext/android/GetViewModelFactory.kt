// Shim: Koin 3.2/3.3 had getViewModelFactory here (internal API); 3.5.6 builds the same factory as KoinViewModelFactory.
package org.koin.androidx.viewmodel.ext.android

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/**
 * The factory that resolves [clazz] from [scope]. A saved state handle reaches the view model
 * through the owner's creation extras, so [state] needs no factory of its own.
 */
@Suppress("UNUSED_PARAMETER")
fun <T : ViewModel> getViewModelFactory(
    owner: ViewModelStoreOwner,
    clazz: KClass<T>,
    qualifier: Qualifier? = null,
    parameters: ParametersDefinition? = null,
    state: (() -> Bundle)? = null,
    scope: Scope
): ViewModelProvider.Factory = KoinViewModelFactory(clazz, scope, qualifier, parameters)
