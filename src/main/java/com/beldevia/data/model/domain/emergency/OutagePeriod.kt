/*
 * Describes an outage either by start and end dates or by an end date only.
 */
package com.beldevia.data.model.domain.emergency

import java.util.Date

sealed class OutagePeriod {
    data class Precise(val start: Date, val end: Date): OutagePeriod()
    data class Expired(val end: Date): OutagePeriod()
}
