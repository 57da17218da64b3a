/*
 * Immutable UI state for one counter row, produced by the view model and rendered in the list.
 */
package counters

import com.beldevia.data.model.domain.counters.CounterTypeCode
import app.notification2.UiText

data class CounterState(
    val id: Int,
    val title: UiText,
    val subtitle: String?,
    val type: CounterTypeCode,
    val needSend: Boolean,
)
