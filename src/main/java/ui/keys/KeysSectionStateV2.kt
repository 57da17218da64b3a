/*
 * Keys section state: loading and error flags, plus data that is null by default.
 */
package ui.keys

import com.beldevia.data.model.domain.main_page.KeysSectionDataV2

data class KeysSectionStateV2(
    val isLoading: Boolean,
    val isError: Boolean,
    val data: KeysSectionDataV2? = null
)
