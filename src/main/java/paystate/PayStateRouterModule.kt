package paystate

import app.navigation2.PaymentsNavigator
import app.paystate.Router
import org.koin.dsl.module

/**
 * The router of the payment result page (its button goes to the payments screen); its view model
 * is bound in app/di50.
 */
val payStateRouterModule = module {
    factory<Router> { PaymentsNavigator(get()) }
}
