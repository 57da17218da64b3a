/*
 * Declares a Koin module that builds four view models, resolving each constructor argument from
 * the container by type.
 */
@file:JvmName("PremiseDiModule")

package app.catalog.tabs2

import apartments.ApartmentsViewModel
import buyer.main.BuyerMainViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import welrimex.WelriMexViewModel
import projects.ProjectsViewModel

val premiseModule = module {
    viewModel {
        // The last argument comes from getOrNull(), so it is null when nothing is registered for
        // it.
        BuyerMainViewModel(get(), get(), get(), get(), getOrNull())
    }
    viewModel {
        ProjectsViewModel(get(), get(), get(), getOrNull())
    }
    viewModel {
        ApartmentsViewModel(get(), get(), get(), get(), getOrNull())
    }
    viewModel {
        WelriMexViewModel(get(), get(), get(), get(), getOrNull())
    }
}
