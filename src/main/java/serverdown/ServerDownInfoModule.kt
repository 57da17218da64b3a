/*
 * Registers ServerDownInfoViewModel with Koin and injects a RootNavigator resolved from the
 * container.
 */
package serverdown

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val module = module {
    viewModel {
        ServerDownInfoViewModel(navigator = get())
    }
}
