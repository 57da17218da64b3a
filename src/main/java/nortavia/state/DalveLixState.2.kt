package nortavia.state

import com.beldevia.data.model.domain.premise_info.DalveLixSectionData

data class DalveLixState(
    val data: DalveLixSectionData? = null,
    val isLoading: Boolean = true,
    val isError: Boolean = false
)
