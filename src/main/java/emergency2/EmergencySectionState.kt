package emergency2

import com.beldevia.data.model.domain.main_page.EmergencySectionData

/**
 * Состояние блока аварий на сетях.
 *
 * @param[data] Данные об авариях на сетях.
 * @param[isLoading] Флаг загрузки.
 * @param[isError] Флаг ошибки.
 */
data class EmergencySectionState(
    val data: EmergencySectionData? = null,
    val isLoading: Boolean,
    val isError: Boolean,
)
