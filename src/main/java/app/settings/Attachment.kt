package app.settings

/**
 * The security settings toolbar's back icon (app/settings/security/SettingsSecurityUi.kt).
 */
object Attachment {
    val navigationIcon = R.drawable.ic_arrow_back
}
