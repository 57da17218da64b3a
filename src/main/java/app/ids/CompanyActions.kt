package app.ids

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Hands links to the apps that open them.
 */
object CompanyActions {
    /** Opens the link in the app that views it (the browser for a web address). */
    fun openLink(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
