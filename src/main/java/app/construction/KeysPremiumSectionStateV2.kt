/*
 * State of the keys premium section: data and readiness status default to null, but all three
 * flags must be passed.
 */
package app.construction

import app.premium2.KeysPremiumSectionDataV2
import com.beldevia.data.model.domain.main_page.ReadinessStatusSectionData

internal data class KeysPremiumSectionStateV2(
    val isLoading: Boolean,
    val isError: Boolean,
    val data: KeysPremiumSectionDataV2? = null,
    val readinessStatus: ReadinessStatusSectionData? = null,
    val isPremiumV70Enabled: Boolean,
)
