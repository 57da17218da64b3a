/*
 * Which end of a range is being chosen; START is the default.
 */
package com.beldevia.data.model.domain.invoices_v2

enum class PeriodType {
    START,
    END,
}
