/*
 * Registers request and docs components built by their factory objects. The RequestRepository and
 * DocsApi are singletons, shared after their first creation. The two listeners are factories, so
 * each lookup calls createListener again. None of these builders read anything from the Koin
 * scope.
 */
package app.di16

import app.request.RequestRepository
import app.request.RequestRepositoryFactory
import app.request.ResultListener
import docs.api.DocsApi
import docs.api.DocsApiFactory
import docs.api.DocsListener
import org.koin.core.scope.Scope
import org.koin.dsl.module

object SessionModule {
    val module = module {
        single { createTokenStore(this) }
        single { createPreferences(this) }
        // A factory definition, so Koin does not cache the listener between lookups.
        factory { createSessionFactory(this) }
        factory { createSessionCache(this) }
    }

    private fun createTokenStore(scope: Scope): RequestRepository {
        return RequestRepositoryFactory.create()
    }

    private fun createPreferences(scope: Scope): DocsApi {
        return DocsApiFactory.create()
    }

    private fun createSessionFactory(scope: Scope): DocsListener {
        return DocsApiFactory.createListener()
    }

    private fun createSessionCache(scope: Scope): ResultListener {
        return RequestRepositoryFactory.createListener()
    }
}
