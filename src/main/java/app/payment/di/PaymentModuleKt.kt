/*
 * Registers PayWayViewModel as a root-scope Koin factory, so every request builds a new instance.
 * Its constructor takes five caller-supplied parameters, one of them found by type and the others
 * by index, followed by five dependencies resolved from the container.
 */
@file:OptIn(KoinInternalApi::class)
package app.payment.di

import app.bills.payway.PayWayViewModel
import com.beldevia.data.model.domain.bills_v2.PaymentTypeUi
import com.beldevia.data.model.domain.invoices_v2.PremiseOrInvoiceId
import java.math.BigDecimal
import navigation4.RootNavigator
import payway.balance.InvoiceBalanceSource
import app.payment1.FeatureController
import app.payment3.LoyaltyOnboardingRouter
import app.resources2.ViewModelCache
import org.koin.core.module.Module
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import app.registry.QualifierHolder
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.dsl.module
import org.koin.core.annotation.KoinInternalApi

private val module: Module = module(false) { declareModule() }
fun getModule(): Module = module
private fun Module.declareModule() {
    // Factory definition of the view model in the root scope
    val definition: Scope.(ParametersHolder) -> PayWayViewModel = { params -> createPaymentViewModel(params) }
    val instanceFactory = FactoryInstanceFactory(
        BeanDefinition(
            QualifierHolder.rootScopeQualifier,
            PayWayViewModel::class,
            null,
            definition,
            Kind.Factory,
            emptyList(),
        )
    )
    indexPrimaryType(instanceFactory)
    Pair(this, instanceFactory)
}
/**
 * params.get with an index fails if the value at that slot is absent or of another type, so
 * callers must pass a Boolean first, then the amount, the id and the string at slots 2, 3 and 4.
 */
private fun Scope.createPaymentViewModel(params: ParametersHolder): PayWayViewModel {
    // The payment type is matched by type alone: if no parameter is a PaymentTypeUi, the view
    // model receives null for it.
    return PayWayViewModel(
        params.get<Boolean>(0),
        // The payment type is looked up by its type among the parameters
        params.values.firstOrNull { it is PaymentTypeUi } as PaymentTypeUi?,
        params.get<BigDecimal>(2),
        params.get<PremiseOrInvoiceId>(3),
        params.get<String>(4),
        get<InvoiceBalanceSource>(),
        get<RootNavigator>(),
        get<ViewModelCache>(),
        get<FeatureController>(),
        get<LoyaltyOnboardingRouter>(),
    )
}
