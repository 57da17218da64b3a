package app.cancelservice

import config.OutagesRequestsFlag
import org.koin.dsl.module

/**
 * Cancelling a service request: the dialog's model (tag, ticket id, whether a reason is required,
 * in the order CancelServiceDialog passes them) and the handler that performs the cancellation.
 */
val cancelServiceModule = module {
    factory { OutagesRequestsFlag(get()) }
    single<EventCallbacks> { CancelRequestHandler(get(), get(), get()) }
    factory { (tag: String, ticketId: String, isReasonRequired: Boolean) ->
        CancelServiceViewModel(tag, ticketId, isReasonRequired, get(), get())
    }
}
