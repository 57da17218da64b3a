package app.config2

/**
 * The build's own settings (version, application id, flavor, Sentry DSN ...), fixed at build time;
 * [app.config.AppConfig] provides them. The other members give the same values under the names the callers use.
 */
interface ConfigsProvider {
    val versionName: String
    val installerPackage: String
    val isTablet: Boolean
    val sentryDsn: String
    val applicationId: String
    val versionCode: Int
    val analyticsKey: String

    val appId: String get() = applicationId
    fun appId(): String = applicationId
    val defaultDsn: String get() = sentryDsn
    fun appVersion(): String = versionName
    fun getAppVersion(): String = versionName
    fun buildNumber(): Int = versionCode
    fun getBuildNumber(): Int = versionCode

    /** The authority of the app's android.resource:// URIs: the application's package. */
    fun getAuthority(): String = applicationId
    fun getResourceAuthority(): String = applicationId

    /** The tablet flavor: the app runs as a shared device, with no personal account. */
    fun isAuthorized(): Boolean = isTablet
    fun isEnabled(): Boolean = isTablet

    /** The production flavor (not a test stand). */
    fun isProduction(): Boolean
    fun isRelease(): Boolean = !isDebugBuild()
    fun isDebugBuild(): Boolean
    fun isCatalogEnabled(): Boolean
}
