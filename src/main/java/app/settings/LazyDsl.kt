package app.settings

/**
 * The security settings screen's texts (app/settings/security/SettingsSecurityUi.kt).
 */
object LazyDsl {
    val toolbarTitle = R.string.settings_security
    val passwordTitle = R.string.settings_security_password
    val fingerprintTitle = R.string.settings_security_fingerprint
}
