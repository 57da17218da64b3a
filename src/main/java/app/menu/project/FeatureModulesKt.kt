/*
 * Koin modules supplying the phone directory repository and its view model.
 */
@file:JvmName("FeatureModulesKt")
package app.menu.project

import app.phonedirectory.data.PhoneDirectoryRepository
import app.phonedirectory.data.PhoneDirectorySource
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import phone.directory.screen.PhoneDirectoryViewModel

val repositoryModule = module {
    // A factory builds a new repository on each request.
    factory<PhoneDirectorySource> {
        PhoneDirectoryRepository(get())
    }
}

val featureViewModelModule: Module = module {
    // The company id is destructured from the parameters the caller passes at injection.
    viewModel { (cpyId: String) ->
        PhoneDirectoryViewModel(
            companyId = cpyId,
            repository = get(),
            router = get(),
            navigator = get(),
        )
    }
}
