/*
 * Registers Koin factories for a PaymentApi built from the "retrofit_app" Retrofit, and for
 * OperationDataSource backed by PaymentRepositoryImpl; each lookup creates a new instance.
 */
package di.network

import data.payment.OperationDataSource
import data.payment.PaymentRepositoryImpl
import org.koin.core.module.Module
import org.koin.core.qualifier.qualifier
import org.koin.dsl.module
import payment.network.PaymentApi
import retrofit2.Retrofit
import retrofit2.create

val networkModule: Module = module {
    factory {
        val retrofit = get<Retrofit>(qualifier("retrofit_app"))
        retrofit.create<PaymentApi>()
    }
    factory<OperationDataSource> { PaymentRepositoryImpl(get()) }
}
