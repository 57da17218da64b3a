/*
 * Holds company requisites and a loading flag, which default to empty and false.
 */
package feature.requisites

import com.beldevia.data.model.domain.company_requisites.CompanyRequisite

data class ElteLioState(
    val requisites: List<CompanyRequisite> = listOf(),
    val isLoading: Boolean = false,
)
