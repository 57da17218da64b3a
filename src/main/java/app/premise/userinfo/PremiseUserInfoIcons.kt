package app.premise.userinfo

import com.beldevia.strana_android.R

/** The premise user info screen's icons (feature.premise_user_info.ui). */
object PremiseUserInfoIcons {
    val closeIcon = R.drawable.ic_close
    val dialogIcon = R.drawable.ic_error_alert
    val phoneIcon = R.drawable.ic_office_phone
    val emailIcon = R.drawable.ic_premise_user_info_email
    val deleteIcon = R.drawable.ic_premise_user_info_delete
}
