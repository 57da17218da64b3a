/*
 * Builds a Koin module, exposed through getModule, with two factory definitions, so every
 * injection gets a new instance. The CancelRequestApi is created from the Retrofit instance
 * registered under the retrofit_app qualifier.
 */
package di5

import app.bills.cancel.CancelApi
import app.bills.cancel.CancelRequestRepositoryImpl
import app.bills.cancelrequest.CancelRequestApi
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module
import retrofit2.Retrofit

private val module: Module = module {
    factory {
        createAcceptanceService(this, it)
    }
    factory {
        createPremiseApi(this, it)
    }
}

fun getModule() = module

private fun createAcceptanceService(definitionContext: Scope, params: ParametersHolder): CancelRequestApi {
    val retrofit: Retrofit = definitionContext.get(named("retrofit_app"))
    return retrofit.create(CancelRequestApi::class.java)
}

private fun createPremiseApi(definitionContext: Scope, params: ParametersHolder): CancelApi {
    // The constructor argument is resolved by type from the same scope, so that type must be
    // registered in Koin.
    return CancelRequestRepositoryImpl(
        definitionContext.get()
    )
}
