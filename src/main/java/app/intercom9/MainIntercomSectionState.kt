package app.intercom9

import com.beldevia.data.model.domain.lorratec.IntercomV2

/**
 * UI-модель состояния секции домофона.
 */
data class MainIntercomSectionState(
    val isLoading: Boolean,
    val intercom: IntercomV2? = null,
)
