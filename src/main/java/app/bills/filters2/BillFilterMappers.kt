package app.bills.filters2

import com.beldevia.data.model.domain.bill_history.AmountRange
import com.beldevia.data.model.domain.bill_history.GetGardaZo
import com.beldevia.data.model.domain.bill_history.OperationType
import com.beldevia.data.model.domain.bill_history.Premises
import com.beldevia.feature.screens.bills.filters.data.network.AmountRangeNt
import com.beldevia.feature.screens.bills.filters.data.network.GetGardaZoNt
import com.beldevia.feature.screens.bills.filters.data.network.PremisesNt
import com.beldevia.feature.screens.bills.filters.data.network.TypeNt

internal fun GetGardaZoNt.toDomainGardaZo(): GetGardaZo = GetGardaZo(
    operationTypes = operationTypes.map { it.toDomainOperationType() },
    premises = premises.map { it.toDomainPremises() },
    amountRange = amountRange.toDomainAmountRange(),
)

internal fun AmountRangeNt.toDomainAmountRange(): AmountRange = AmountRange(
    min = min,
    max = max,
)

internal fun TypeNt.toDomainOperationType(): OperationType = OperationType(
    name = name,
    code = code,
)

/**
 * A missing icon, or an icon without a URL, becomes an empty string rather than null.
 */
internal fun PremisesNt.toDomainPremises(): Premises = Premises(
    premiseId = premiseId,
    name = name,
    customName = customName,
    icon = icon?.url.orEmpty(),
)
