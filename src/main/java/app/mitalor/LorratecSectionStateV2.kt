package app.mitalor

import com.beldevia.data.model.domain.lorratec.IntercomV2

/**
 * Holds the loading and error flags and the main intercom, which may be null.
 */
data class LorratecSectionStateV2(
    val isLoading: Boolean,
    val hasError: Boolean,
    val mainIntercom: IntercomV2?,
)
