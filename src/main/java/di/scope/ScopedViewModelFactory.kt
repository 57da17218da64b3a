/*
 * Builds view models by resolving them from a Koin scope with the class, qualifier and extras
 * carried in `ViewModelParameters`.
 */
package di.scope

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.params.ViewModelParameters
import org.koin.core.scope.Scope

class ScopedViewModelFactory(
    private val scope: Scope,
    private val parameters: ViewModelParameters,
) : ViewModelProvider.Factory {
    /**
     * The instance comes from `parameters.clazz`, not from `modelClass`.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return scope.get(
            parameters.clazz,
            parameters.qualifier,
            parameters.extrasProducer,
        )
    }
}
