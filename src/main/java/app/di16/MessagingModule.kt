/*
 * Registers the shared FirebaseMessaging instance and a PagedSource built on it, both as Koin
 * singletons.
 */
package app.di16

import com.google.firebase.messaging.FirebaseMessaging
import org.koin.core.scope.Scope
import org.koin.dsl.module
import pagination.PagedSource
import pagination.PagedSourceImpl

object MessagingModule {
    val module = module {
        single { createFirebaseMessaging(this) }
        single { createMessagingService(this) }
    }

    private fun createFirebaseMessaging(scope: Scope): FirebaseMessaging {
        return FirebaseMessaging.getInstance()
    }

    private fun createMessagingService(scope: Scope): PagedSource {
        // The firebaseMessaging argument resolves to the singleton registered above.
        return PagedSourceImpl(firebaseMessaging = scope.get())
    }
}
