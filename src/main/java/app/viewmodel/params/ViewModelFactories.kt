/*
 * Picks one of two factory constructions, each given this Koin scope: e0_2 when both scope and
 * parameters are set, otherwise LA.a_2.
 */
package app.viewmodel.params

import androidx.lifecycle.e0_2
import androidx.lifecycle.o0_2
import org.koin.core.scope.Scope

/**
 * Creates the ViewModel factory for the given parameters.
 */
fun Scope.createFactory(viewModelParameters: ViewModelParameters): o0_2.c_2 {
    return if (viewModelParameters.scope != null && viewModelParameters.parameters != null) {
        e0_2(this, viewModelParameters)
    } else LA.a_2(
        this,
        viewModelParameters
    )
}
