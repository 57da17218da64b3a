/*
 * Keeps a set of banner names for each holder key in private shared preferences. Names are added
 * one at a time and read back as LocalBanner values.
 */
package app.banners

import android.content.Context
import com.beldevia.data.model.domain.banners.LocalBanner

internal class LocalBannerStore(context: Context) : BannerCache{
    private val prefs = context.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE)

    override fun saveBanner(holderKey: String, banner: LocalBanner) {
        // A new set is written with the name added, so saving a name already present leaves the
        // stored set unchanged.
        val existing = readBannerNames(holderKey)

        prefs.edit()
            .putStringSet(
                holderKey,
                existing + banner.name
            )
            .apply()
    }

    override fun getBanners(holderKey: String): Set<LocalBanner> =
        (prefs.getStringSet(holderKey, emptySet()) ?: emptySet()).map(LocalBanner::valueOf).toSet()

    override fun clear() {
        // Wipes the entries of every holder key in this preferences file, not just one.
        prefs.edit().clear().apply()
    }

    private fun readBannerNames(holderKey: String): Set<String> =
        prefs.getStringSet(holderKey, emptySet()) ?: emptySet()

    companion object {
        private const val PREFS_FILE_NAME: String = "strana_banners_settings"
    }
}
