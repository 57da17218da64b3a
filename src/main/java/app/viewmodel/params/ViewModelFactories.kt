package app.viewmodel.params

import androidx.lifecycle.e0_2
import androidx.lifecycle.o0_2

/**
 * Creates the ViewModel factory for the given parameters.
 */
fun WA.a_2.createFactory(viewModelParameters: ViewModelParameters): o0_2.c_2 {
    // Both scope and parameters must be non-null for e0_2; otherwise LA.a_2 is used.
    return if (viewModelParameters.scope != null && viewModelParameters.parameters != null) {
        e0_2(this, viewModelParameters)
    } else LA.a_2(
        this,
        viewModelParameters
    )
}
