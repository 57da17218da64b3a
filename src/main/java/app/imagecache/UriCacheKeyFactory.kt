package app.imagecache

import android.content.ContentResolver
import android.net.Uri
import C3.k_2
import H3.l_2
import app.imagecache.b_2

/** Generates cache keys for URIs. */
class UriCacheKeyFactory : b_2 {

  override fun a(source: Any, requestContext: k_2): String {
    // Unchecked cast: any non-Uri source throws ClassCastException.
    val uri = source as Uri
    return uri.buildCacheKey(requestContext)
  }

  /**
   * Android resource URI cache keys get a suffix derived from the current configuration.
   */
  fun Uri.buildCacheKey(requestContext: k_2): String {
    // Resource URIs get the configuration key appended after a hyphen; all other URIs use their
    // plain string.
    if (scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
      val config = requestContext.g().resources.configuration
      val configKey = l_2.k(config)
      return "$this-$configKey"
    }
    return toString()
  }
}
