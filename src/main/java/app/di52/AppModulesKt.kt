/*
 * Builds two Koin modules: one binds StorageService to a CompanyInfoRepository built on ClientApi,
 * the other builds CompanyInfoViewModel from a caller-given id plus injected services. Each getter
 * returns the same module instance on every call.
 */
package app.di52

import app.account.repository.AccountRepository
import app.api.ClientApi
import app.callbacks.StringCallback
import companyinfo.CompanyInfoRepository
import companyinfo.StorageService
import app.screens.companyinfo.CompanyInfoViewModel
import navigation4.RootNavigator
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

private val coreModule: Module = module { this.declareCoreModule() }

private val viewModelModule: Module = module { this.declareViewModelModule() }

public fun getCoreModule(): Module = coreModule

public fun getViewModelModule(): Module = viewModelModule

private fun Module.declareCoreModule(): Unit {
  // As a factory, each StorageService request builds a new repository.
  factory<StorageService> {
      CompanyInfoRepository(get<ClientApi>())
    }
}

private fun Module.declareViewModelModule(): Unit {
  // The id comes from parameters given at injection, so parametersOf("42") yields id "42".
  viewModel { (id: String) ->
      CompanyInfoViewModel(
        id,
        get<StorageService>(),
        get<StringCallback>(),
        get<RootNavigator>(),
        get<AccountRepository>()
      )
    }
}
