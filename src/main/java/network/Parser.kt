package network

import android.net.Uri

/** Reads the host of a page's address for the web view's client (no file held it). */
object Parser {
    /** The address's host, or the address itself when it has none. */
    fun getHostOrSelfUrl(url: String): String = Uri.parse(url).host ?: url
}
