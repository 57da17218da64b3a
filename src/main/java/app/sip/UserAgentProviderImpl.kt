package app.sip

import android.os.Build
import app.state3.UserAgentProvider

/**
 * The platform part of the SIP user agent: the Android release and the device model.
 */
internal class UserAgentProviderImpl : UserAgentProvider {
    override fun getUserAgent(): String = "Android ${Build.VERSION.RELEASE} (${Build.MANUFACTURER} ${Build.MODEL})"
}
