package app.bills.di

import app.config.features.ComfortLoyaltyPaymentMethodBannerFlag
import app.payment1.FeatureController
import bills.payment.data.PaymentInfoRepository
import bills.payment.data.PaymentRepository
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import premise.property.BuyerProjectRepository
import premise.property.PropertyRepository
import payment.api.PaymentApi
import retrofit2.Retrofit

/**
 * The bill payment's data (its payment API, the payment repository) and the payment methods' switch, which neither
 * of the app's registries (app/di16/AppModule.kt, DependencyModule.kt) binds; the invoice list's data (the current
 * premise's unpaid invoices), for its registry app/buyer/project/BuyerFactoryModule.kt, out.
 */
val billsDataModule: Module = module {
    factory<PaymentApi> { get<Retrofit>(named("retrofit_app")).create(PaymentApi::class.java) }
    factory<PaymentRepository> { PaymentInfoRepository(get()) }
    factory<FeatureController> { get<ComfortLoyaltyPaymentMethodBannerFlag>() }
    factory<BuyerProjectRepository> { PropertyRepository(get(), get()) }
}
