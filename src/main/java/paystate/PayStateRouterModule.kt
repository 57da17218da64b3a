package paystate

import app.navigation2.PaymentsNavigator
import app.paystate.Router
import org.koin.dsl.module

/**
 * The router of the payment result page (its button goes to the payments screen); its view model
 * is bound in app/di50. app/di16/DependencyModule.kt binds it to the same PaymentsNavigator as a single;
 * here a factory, so each result page gets a router of its own, as it had while that registry was out.
 */
val payStateRouterModule = module {
    factory<Router> { PaymentsNavigator(get()) }
}
