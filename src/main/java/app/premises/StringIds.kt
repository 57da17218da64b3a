package app.premises

import com.beldevia.strana_android.R

/**
 * Texts of the premium page's intercom section (composition/MainIntercomSectionUi.kt).
 */
object StringIds {
    val intercomSectionTitle = R.string.premium_intercom_section_title
    val intercomNoticeTitle = R.string.premium_intercom_notice_title
    val intercomNoticeSubtitle = R.string.premium_intercom_notice_subtitle
    val intercomChangeButton = R.string.premium_intercom_change_button
}

/**
 * The key icon of the premium page's intercom section.
 */
object MaterialIcons {
    val key = R.drawable.ic_keys
}
