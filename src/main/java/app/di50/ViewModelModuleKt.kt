/*
 * Koin module that builds `RouterViewModel` from a Boolean injection parameter and a router
 * resolved from the graph.
 */
package app.di50

import org.koin.core.module.Module
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import paystate.RouterViewModel

val module: Module = module {
    viewModel { (maybeDissmissed: Boolean) ->
        RouterViewModel(maybeDissmissed, router = get())
    }
}
