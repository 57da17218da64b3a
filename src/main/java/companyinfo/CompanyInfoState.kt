/*
 * Holds loaded company info, null until present, plus a loading flag.
 */
package companyinfo

import com.beldevia.data.model.domain.company_info.CompanyInfo

data class CompanyInfoState(
    val data: CompanyInfo? = null,
    val loading: Boolean = false,
)
