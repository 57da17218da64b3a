/*
 * Declares two Koin modules: sharedModule binds SessionService to CategoriesRepositoryImpl, and
 * viewModelModule builds CategoriesPageViewModel on top of that SessionService, so both modules
 * must be loaded together.
 */
package app.search

import app.session2.CategoriesRepositoryImpl
import app.session2.SessionService
import categories_page.CategoriesPageViewModel
import org.koin.core.scope.Scope
import org.koin.dsl.module

object SearchModules {

    val sharedModule = module {
        factory {
            provideSharedDependencies(this)
        }
    }

    private fun provideSharedDependencies(scope: Scope): SessionService {
        // Each scope.get() infers the type it resolves from the matching constructor parameter.
        return  CategoriesRepositoryImpl(
            api = scope.get(),
            accountRepository = scope.get(),
            notifier = scope.get()
        )
    }

    val viewModelModule = module {
        factory {
            provideSearchViewModel(this)
        }
    }


    private fun provideSearchViewModel(scope: Scope): CategoriesPageViewModel {

        // Because SessionService is bound as a factory, every new view model receives its own
        // CategoriesRepositoryImpl.
        val categoriesRepository = scope.get<SessionService>()

        return CategoriesPageViewModel(
            session = categoriesRepository,
            router = scope.get(),
            rootNavigator = scope.get(),
            capabilities = scope.get(),
            viewModelCache = scope.get(),
            serviceListener = scope.get()
        )
    }


}
