/*
 * Pairs optional company info with a loading flag, defaulting to null and false.
 */
package company

import com.beldevia.data.model.domain.company_info.CompanyInfo

data class CompanyInfoState(
    val info: CompanyInfo? = null,
    val loading: Boolean = false,
)
