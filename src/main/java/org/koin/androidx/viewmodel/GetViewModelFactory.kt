// Shim: Koin 3.4 had getViewModelFactory in this package (internal API); it is missing in 3.5.6.
package org.koin.androidx.viewmodel

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

fun <T : ViewModel> getViewModelFactory(
    viewModelStoreOwner: ViewModelStoreOwner,
    vmClass: KClass<T>,
    qualifier: Qualifier?,
    parameters: ParametersDefinition?,
    state: (() -> Bundle)? = null,
    scope: Scope
): ViewModelProvider.Factory = org.koin.androidx.viewmodel.ext.android.getViewModelFactory(
    viewModelStoreOwner, vmClass, qualifier, parameters, state, scope
)
