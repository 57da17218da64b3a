package features

import android.net.Uri

/**
 * The NPS deep link the app was opened with, kept until the main container has handled it.
 */
object NpsLinkStorage {
    var link: Uri? = null
}
