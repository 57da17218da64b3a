/*
 * By default this state is loading, with no data and no error, whereas CamerasState starts not
 * loading.
 */
package drasatix

import com.beldevia.data.model.domain.premise_info.InfoSectionData

data class InfoSectionState(
    val data: InfoSectionData? = null,
    val isLoading: Boolean = true,
    val isError: Boolean = false,
)
