package app.settings

import com.beldevia.strana_android.R

/** The texts of the security settings screen (app.settings.security.SettingsSecurityUi). */
object LazyDsl {
    val toolbarTitle: Int = R.string.settings_security
    val passwordTitle: Int = R.string.settings_security_password
    val fingerprintTitle: Int = R.string.settings_security_fingerprint
}

/** The icons of the security settings screen. */
object Attachment {
    val navigationIcon: Int = R.drawable.ic_arrow_back
}
