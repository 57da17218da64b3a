package res

import com.beldevia.strana_android.R

/**
 * The string resources of the error texts (and shared titles) by the names the error classes and screens read.
 */
object StringResources {
    val default_title: Int = R.string.default_title
    val error_account_not_found: Int = R.string.error_account_not_found
    val error_authorization_required: Int = R.string.error_authorization_required
    val error_confirm_attempts_exhausted: Int = R.string.error_confirm_attempts_exhausted
    val error_expired_confirm_code: Int = R.string.error_expired_confirm_code
    val error_invalid_phone_format: Int = R.string.error_invalid_phone_format
    val error_network_timeout: Int = R.string.error_network_timeout
    val error_no_internet: Int = R.string.error_no_internet
    val error_phone_already_registered: Int = R.string.error_phone_already_registered
    val error_phone_not_found: Int = R.string.error_phone_not_found
    val error_premise_not_found: Int = R.string.error_premise_not_found
    val error_section_unavailable: Int = R.string.error_section_unavailable
    val error_sms_send_forbidden: Int = R.string.error_sms_send_forbidden
    val error_unknown: Int = R.string.error_unknown
    val error_unknown_api: Int = R.string.error_unknown_api
    val error_user_inactive: Int = R.string.error_user_inactive
    val error_web_service_url: Int = R.string.error_web_service_url
    val common_OK: Int = R.string.common_OK
}
