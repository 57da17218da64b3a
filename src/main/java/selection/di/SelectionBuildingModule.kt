/*
 * Koin module that builds VelneVanViewModel, resolving all three constructor arguments from the
 * graph.
 */
package selection.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import velnevan.VelneVanViewModel

val module: Module = module {
    viewModel {
        VelneVanViewModel(
            get(),
            get(),
            get(),
        )
    }
}
