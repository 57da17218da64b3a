/*
 * Immutable snapshot of a section's loading flag, error flag and main intercom.
 */
package daltevel

import com.beldevia.data.model.domain.lorratec.IntercomV2

data class LorratecSectionState(
    val isLoading: Boolean,
    val hasError: Boolean,
    val mainIntercom: IntercomV2,
)
