/*
 * Builds the Koin module that registers InvoiceListViewModel as a view model. Each of its five
 * dependencies is resolved from the scope that requests it.
 */
package app.di2

import app.account.repository.AccountRepository
import app.auth.store.AuthStore
import app.ids.drawables.InvoiceListViewModel
import app.resources2.ViewModelCache
import navigation4.RootNavigator
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module
import premise.property.BuyerProjectRepository

private val appModule = module {
	defineModule(this)
}

/**
 * Returns the same module instance each time. It is built once, when appModule is initialized.
 */
fun getAppModule() = appModule

private fun defineModule(module: Module) {
	module.viewModel { parametersHolder -> createViewModel(scope = this, parametersHolder = parametersHolder) }
}

private fun createViewModel(scope: Scope, parametersHolder: ParametersHolder): InvoiceListViewModel {
	// Each dependency is looked up by class. If any of them has no definition, Koin's get throws
	// when the view model is created.
	return InvoiceListViewModel(
		premiseRepository = scope.get(BuyerProjectRepository::class),
		authStore = scope.get(AuthStore::class),
		navigator = scope.get(RootNavigator::class),
		cache = scope.get(ViewModelCache::class),
		accountRepository = scope.get(AccountRepository::class)
	)
}
