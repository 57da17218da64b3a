/*
 * Turns service types into payment methods matched by enum name, dropping unmatched ones, and
 * flags only the first.
 */
package app.payments

import com.beldevia.data.model.domain.payments.PaymentServiceType

fun List<PaymentMethod>.markFirst() = mapIndexed { index, item ->
    PaymentMethodData(item, index == 0)
}

fun List<PaymentServiceType>.toServiceCategories() = mapNotNull { category ->
    PaymentMethod.values().firstOrNull { it.name == category.name }
}
