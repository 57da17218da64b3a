/*
 * Registers IssueCancelRequestViewModel in a Koin module, built by viewModelOf from its
 * constructor reference.
 */
package loyalty.promocode.di

import feature.cancelrequest.IssueCancelRequestViewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.Module
import org.koin.dsl.module

val module: Module = module {
    viewModelOf(::IssueCancelRequestViewModel)
}
