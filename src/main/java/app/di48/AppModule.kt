/*
 * Registers a Koin module that supplies SelneRelApi, created by the Retrofit instance qualified
 * "retrofit_app", and PaymentFilterSource, backed by SelneRelRepository. Both are factories, so
 * every injection builds a new object; getModule returns the one module value.
 */
package app.di48

import pelroza.SelneRelApi
import app.bills.history.SelneRelRepository
import app.bills.history.PaymentFilterSource
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module
import retrofit2.Retrofit

private val module = module {
    declareModule()
}

fun getModule() = module

private fun Module.declareModule() {
    factory<SelneRelApi> { provideApi(it) }
    factory<PaymentFilterSource> { provideRepository(it) }
}

private fun Scope.provideApi(params: ParametersHolder): SelneRelApi {
    return get<Retrofit>(named("retrofit_app")).create(SelneRelApi::class.java)
}

private fun Scope.provideRepository(params: ParametersHolder): PaymentFilterSource {
    // get() resolves the repository's constructor argument from this same scope.
    return SelneRelRepository(get())
}
