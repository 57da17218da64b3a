/*
 * Registers a Koin module whose view-model factory builds UserViewModel from three string
 * parameters plus three injected dependencies.
 */
package app.premise.module

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import user.UserViewModel

val usersModule =
    module {
        viewModel { (first: String, second: String, third: String) ->
            UserViewModel(
                first,
                second,
                third,
                get(),
                get(),
                get()
            )
        }
    }
