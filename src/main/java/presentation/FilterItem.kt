package presentation

import com.beldevia.strana_android.R

/**
 * String ids of the outage detail page (`compositions/ShutdownsDetailUi.kt`; no file held them).
 */
object FilterItem {
    val shutdownTitle = R.string.outage_detail_title
    val waterShutdownTitle = R.string.outage_detail_water_title
    val noInformation = R.string.outage_detail_no_information
    val addressLabel = R.string.outage_detail_address_label
    val periodLabel = R.string.outage_detail_period_label
    val responsibleLabel = R.string.outage_detail_responsible_label
    val contractorPhoneLabel = R.string.outage_detail_contractor_phone_label
    val houseCompany = R.string.outage_detail_house_company
    val houseCompanyPhoneLabel = R.string.outage_detail_house_company_phone_label
}
