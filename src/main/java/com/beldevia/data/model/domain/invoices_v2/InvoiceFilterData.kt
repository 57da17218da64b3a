/*
 * Holds a default and a custom filter preset that can travel as a Parcelable; each update returns
 * a copy that changes only custom.
 */
package com.beldevia.data.model.domain.invoices_v2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
data class InvoiceFilterData(
    val default: Preset,
    val custom: Preset
) : Parcelable {

    /**
     * True once custom differs from default by data-class equality.
     */
    val canClear: Boolean
        get() = default != custom

    val appliedFiltersCount: Int
        get() {
            var count = 0
            count += custom.types.size
            // Adds one for the sum range when either user bound differs from minSum or maxSum.
            if (custom.userMin != custom.minSum || custom.userMax != custom.maxSum) {
                count++
            }
            // Either date bound alone counts once, so both dates still add just one.
            if (custom.startDate != null || custom.endDate != null) {
                count++
            }
            return count
        }

    /**
     * Replaces custom with default, so canClear becomes false.
     */
    fun resetDefaults() = copy(custom = default)

    fun updateRange(minSum: Int, maxSum: Int) = copy(
        custom = custom.copy(minSum = minSum, maxSum = maxSum)
    )

    fun updateMin(minSum: Int) = copy(custom = custom.copy(minSum = minSum))

    fun updateMax(maxSum: Int) = copy(custom = custom.copy(maxSum = maxSum))

    fun updateDates(startDate: Date?, endDate: Date?) = copy(
        custom = custom.copy(
            startDate = startDate,
            endDate = endDate
        )
    )

    fun updateTypes(types: List<InvoiceType>) = copy(custom = custom.copy(types = types))
}
