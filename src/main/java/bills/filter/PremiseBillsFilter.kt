/*
 * Narrows a list of premise bill groups to the user's filter choices. applyFilters runs four
 * filters in a fixed order: operation type, premise, period, then amount. Each filter keeps every
 * group but replaces its items with a filtered copy. A filter with nothing to apply returns its
 * input unchanged. Groups left with no items are dropped only at the very end.
 */
package bills.filter

import com.beldevia.data.model.domain.bill_history.AmountRange
import com.beldevia.data.model.domain.bill_history.OperationType
import com.beldevia.data.model.domain.bill_history.GardaZoData
import com.beldevia.data.model.domain.bill_history.PaymentPeriodData
import com.beldevia.data.model.domain.bill_history.Premises
import com.beldevia.data.model.domain.bills_v2.PremiseBillsList
import java.math.BigDecimal

abstract class PremiseBillsFilter {
    companion object {
        /**
         * Применяет фильтры по типу операции, помещению, периоду и сумме, затем убирает пустые группы
         */
        @JvmStatic
        fun List<PremiseBillsList>.applyFilters(data: GardaZoData?): List<PremiseBillsList> {
            // These early returns skip keepNonEmptyGroups, so groups that were already empty stay
            // in the result.
            if (data == null) return this

            val filtersData = data.data ?: return this
            // The period comes from the outer object, not from data.data, so a period is applied
            // only when the other filter data is also present.
            val periodData = data.periodData

            val byOperation = filterByOperationTypes(this, filtersData.operationTypes)
            val byPremise = filterByPremises(byOperation, filtersData.premises)
            val byPeriod = filterByPeriod(byPremise, periodData)
            val byAmount = filterByAmount(byPeriod, filtersData.amountRange)

            return keepNonEmptyGroups(byAmount)
        }

        /**
         * Убирает пустые группы
         */
        private fun keepNonEmptyGroups(list: List<PremiseBillsList>): List<PremiseBillsList> {
            return list.filter { it.items.isNotEmpty() }
        }

        private fun filterByOperationTypes(
            list: List<PremiseBillsList>,
            operationTypes: List<OperationType>?
        ): List<PremiseBillsList> {

            val selectedCodes = operationTypes
                ?.filter { it.selected }
                ?.map { it.toOperationType() }

            // A null or empty selection turns this filter off rather than removing every item.
            if (selectedCodes.isNullOrEmpty()) return list

            return list.map { group ->
                group.copy(
                    items = group.items.filter { it.operationType in selectedCodes }
                )
            }
        }

        private fun filterByPremises(
            list: List<PremiseBillsList>,
            premises: List<Premises>?
        ): List<PremiseBillsList> {

            val selected = premises?.filter { it.selected }?.map { it.premiseId }

            // As with operation types, selecting no premises keeps every premise.
            if (selected.isNullOrEmpty()) return list

            return list.map { group ->
                group.copy(items = group.items.filter { it.premiseId in selected })
            }
        }

        private fun filterByPeriod(
            list: List<PremiseBillsList>,
            periodData: PaymentPeriodData?
        ): List<PremiseBillsList> {

            val startDate = periodData?.startDate
            val endDate = periodData?.endDate
            // If either end date is missing, the period filter is skipped entirely, with no
            // open-ended range.
            if (startDate == null || endDate == null) return list

            // The closed range includes both end dates, so items dated on startDate or endDate are
            // kept.
            val range = startDate..endDate

            return list.map { group ->
                group.copy(
                    items = group.items.filter { it.period in range }
                )
            }
        }

        private fun filterByAmount(
            list: List<PremiseBillsList>,
            amountRange: AmountRange?
        ): List<PremiseBillsList> {

            if (amountRange == null) return list

            // Both bounds are inclusive. For example, with userMin 100 and userMax 500, an amount
            // of 500 is kept and 500.01 is dropped.
            val min = BigDecimal.valueOf(amountRange.userMin.toLong())
            val max = BigDecimal.valueOf(amountRange.userMax.toLong())

            return list.map { group ->
                group.copy(
                    items = group.items.filter {
                        // BigDecimal comparison uses compareTo, so 500.00 and 500 count as equal
                        // regardless of scale.
                        it.amount >= min && it.amount <= max
                    }
                )
            }
        }

        /**
         * Converts the filter's code string to the bills_v2 type. Any code other than the two
         * listed, including unknown ones, becomes ACCRUAL.
         */
        private fun OperationType.toOperationType(): com.beldevia.data.model.domain.bills_v2.OperationType =
            when (code) {
                "payable_service" -> com.beldevia.data.model.domain.bills_v2.OperationType.INVOICE
                "building_renovation" -> com.beldevia.data.model.domain.bills_v2.OperationType.BUILDING_RENOVATION
                else -> com.beldevia.data.model.domain.bills_v2.OperationType.ACCRUAL
            }
    }
}
