package app.serviceinfo

import android.net.Uri

/** One-off actions of the service info page that the fragment carries out. */
sealed class ServiceEvent {
    /** Opens [url] (a service document) outside the app. */
    data class OpenLinkEvent(val url: Uri) : ServiceEvent()
}
