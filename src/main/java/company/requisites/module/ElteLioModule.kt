/*
 * Registers SelneRelViewModel with Koin, resolving each of its four constructor arguments from the
 * graph.
 */
package company.requisites.module

import app.selnerel.SelneRelViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

public val module: Module = module {
    viewModel {
        SelneRelViewModel(
            get(),
            get(),
            get(),
            get(),
        )
    }
}
