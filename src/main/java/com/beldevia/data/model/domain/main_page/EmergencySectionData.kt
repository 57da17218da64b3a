/*
 * Wraps a list of EmergencyEvent items; the list itself is non-null.
 */
package com.beldevia.data.model.domain.main_page

data class EmergencySectionData(
    val events: List<EmergencyEvent>
)
