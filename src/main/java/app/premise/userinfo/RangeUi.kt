package app.premise.userinfo

import com.beldevia.strana_android.R

/** The premise user info screen's texts (feature.premise_user_info.ui). */
object RangeUi {
    val deleteUserTitle = R.string.premise_user_info_delete_title
    val deleteUserDescription = R.string.premise_user_info_delete_description
    val deleteButton = R.string.premise_user_info_delete_button
    val closeButton = R.string.premise_user_info_close_button
    val phoneTitle = R.string.premise_user_info_phone_title
    val emailTitle = R.string.premise_user_info_email_title
    val deleteUser = R.string.premise_user_info_delete_user
}
