package app.cancelservice

import config.OutagesRequestsFlag
import org.koin.dsl.module

/**
 * Cancelling a service request: the handler that performs the cancellation and the flag it reads. The
 * dialog's model is app/di16/AppModule.kt's.
 */
val cancelServiceModule = module {
    factory { OutagesRequestsFlag(get()) }
    single<EventCallbacks> { CancelRequestHandler(get(), get(), get()) }
}
