package docs.res.labels

import com.beldevia.strana_android.R

/**
 * The service search's texts (the servicesearch package), as string resource ids.
 */
object Strings {
    val INFO_LABEL = R.string.service_search_info
    val NOTHING_FOUND_RETRY_MESSAGE = R.string.service_search_nothing_found_retry
    val cancel = R.string.service_search_cancel
    val notFoundTitle = R.string.service_search_not_found_title
    val notFoundDescription = R.string.service_search_not_found_description
    val servicePrice = R.string.service_search_price
    val writeCompany = R.string.service_search_write_company
}
