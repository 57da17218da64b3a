/*
 * Declares Koin bindings for account settings: AccountService resolves to
 * AvailableServicesRepository, and SettingsMainViewModel draws that service plus auth, navigation,
 * routing and config dependencies from the container.
 */
package app.account.di

import app.account.repository.AccountRepository
import app.api.ClientApi
import app.config2.ConfigsProvider
import app.services.AccountService
import app.services.AvailableServicesRepository
import auth.AuthRepository
import navigation4.RootNavigator
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import router.Router
import settings.main.SettingsMainViewModel

object AccountModules {

  val getFactoryModule: Module = module {
    // Factory scope means each get<AccountService>() builds a new AvailableServicesRepository, so
    // consumers share no instance.
    factory<AccountService> {
      val availableSorters = get<ClientApi>()
      val repository = get<AccountRepository>()
      AvailableServicesRepository(availableSorters, repository)
    }
  }

  val getViewModelModule: Module = module {
    // AccountService comes from getFactoryModule, so both modules must be loaded together or
    // creation fails at runtime.
    viewModel {
      SettingsMainViewModel(
        repository = get<AccountService>(),
        authRepository = get<AuthRepository>(),
        navigator = get<RootNavigator>(),
        router = get<Router>(),
        configsProvider = get<ConfigsProvider>()
      )
    }
  }
}
