/*
 * Converts catalog push-notification payloads into slash-separated deep-link paths, then turns
 * such paths into a catalog filter and a screen back stack. resolvePath decodes the bundle's JSON
 * payload and formats a path from it. handleCatalogLink and handlePremiseLink read that path's
 * segments by position. Each posts a FilterUpdate to one channel taken from the cache at
 * construction and appends screens to the caller's list. The segment order written by the two
 * build functions must match the indexes the handlers read.
 */
package app.deeplink

import android.net.Uri
import android.os.Bundle
import app.config.features.CatalogPushNotificationsFlag
import app.filter.CategoryFilter
import app.filter.FilterData
import app.filter.FilterUpdate
import app.logger.Logger2
import app.nav2.NavSection
import app.navigation.FragmentScreen
import app.navigation6.ScreenFactory
import app.resources2.ViewModelCache
import buyer.SolsaNiaScreen
import com.beldevia.data.model.network.notifications.CatalogPayload
import com.github.terrakok.cicerone.Screen
import com.squareup.moshi.Moshi
import premises.SimilarPremisesScreen
import ui.state.postContent

class CatalogDeepLinkHandler(
    private val resultsBuffer: ViewModelCache,
    private val screensRouter: ScreenFactory,
    private val buyerPushFeatureToggle: CatalogPushNotificationsFlag
) {

    private val moshi = Moshi.Builder().build()
    private val payloadAdapter = moshi.adapter(CatalogPayload::class.java)
    /**
     * Fetched once, under the same type name and tag that PagerViewModel uses for its filter
     * channel, so both post to the same key.
     */
    private val filterChannel = resultsBuffer
        .getViewModel<FilterUpdate>(FilterUpdate::class.java.name, "tag_caldano_change_filter")

    companion object {
        fun isCatalogType(type: String?): Boolean =
            type == "catalog" || type == "catalog_premise"
    }

    fun resolvePath(notificationType: String?, bundle: Bundle?): String {
        // A missing bundle, a missing "catalog_payload" string, or JSON that fails to decode all
        // fall back to the bare "catalog" path.
        val payload = bundle?.extractPayload() ?: return "catalog"
        return payload.buildPath(notificationType) ?: "catalog"
    }

    private fun Bundle.extractPayload(): CatalogPayload? =
        getString("catalog_payload")?.let { decodePayload(it) }

    /**
     * Returning null for any other type makes resolvePath fall back to "catalog".
     */
    private fun CatalogPayload.buildPath(notificationType: String?): String? =
        when (notificationType) {
            "catalog" -> buildCatalogPath()
            "catalog_premise" -> buildPremisePath()
            else -> {
                Logger2.instance.warn("notificationType is not catalog")
                null
            }
        }

    /**
     * Segment order is catalog_premise, city, type, id, pk, article, matching indexes 1 to 5 in
     * handlePremiseLink.
     */
    private fun CatalogPayload.buildPremisePath(): String =
        "catalog_premise/$city/${type}/$id/$pk/$article"

    /**
     * Segment order is catalog, city, type, project, building, matching indexes 1 to 4 in
     * handleCatalogLink.
     */
    private fun CatalogPayload.buildCatalogPath(): String =
        "catalog/$city/$type/$project/$building"

    /**
     * Parse failures are logged and turned into null, so callers only ever see a payload or null.
     */
    fun decodePayload(value: String): CatalogPayload? {
        return try {
            payloadAdapter.fromJson(value)
        } catch (error: Exception) {
            Logger2.instance.error(error)
            null
        }
    }

    fun isEnabled(): Boolean =
        buyerPushFeatureToggle.isEnabled()

    fun handleCatalogLink(deepLinkUri: Uri, screens: MutableList<Screen>) {
        val segments = deepLinkUri.pathSegments  // catalog / city / type / project / building
        // Index 0 holds the prefix. Any missing segment becomes an empty string rather than
        // failing.
        val cityId = segments.getOrNull(1) ?: ""
        val category = try {
            // "flat" becomes FLAT through uppercase(). An unknown value such as "villa" makes
            // valueOf throw, which is caught below. A missing segment also yields FLAT.
            segments.getOrNull(2)?.let { CategoryFilter.valueOf(it.uppercase()) }
                ?: CategoryFilter.FLAT
        } catch (e: Exception) {
            Logger2.instance.error(e)
            CategoryFilter.FLAT
        }
        val projectFilterId = segments.getOrNull(3) ?: ""
        val buildingFilterId = segments.getOrNull(4) ?: ""

        // An empty id yields null instead of listOf(""). For example, a path of only
        // catalog/city/type gives null for both project and building.
        val buildingFilter =
            if (buildingFilterId.isNotEmpty()) {
                listOf(buildingFilterId)
            } else {
                null
            }
        val projectFilter =
            if (projectFilterId.isNotEmpty()) {
                listOf(projectFilterId)
            } else {
                null
            }
        val data = FilterData(
            cityId = cityId,
            type = category,
            project = projectFilter,
            building = buildingFilter
        )

        val filterUpdate = FilterUpdate(data = data)
        // The filter is posted before any screen is added to the list.
        filterChannel.postContent(filterUpdate)

        // Screens are appended in order to the list the caller owns, after anything it already
        // holds.
        screens.add(screensRouter.createSelection())
        screens.add(SolsaNiaScreen(NavSection.CATALOG))
    }

    fun handlePremiseLink(deepLinkUri: Uri, screens: MutableList<Screen>) {
        val segments = deepLinkUri.pathSegments   // catalog_premise / city / type / id / pk / article
        val cityId = segments.getOrNull(1) ?: ""
        val category = try {
            segments.getOrNull(2)?.let { CategoryFilter.valueOf(it.uppercase()) }
                ?: CategoryFilter.FLAT
        } catch (e: Exception) {
            Logger2.instance.error(e)
            CategoryFilter.FLAT
        }
        val id = segments.getOrNull(3) ?: ""
        val pk = segments.getOrNull(4) ?: ""
        val article = segments.getOrNull(5) ?: ""

        // Only city and type are posted. The premise's id, pk and article go to the detail screen
        // instead.
        val data = FilterData(cityId = cityId, type = category)
        val filterUpdate = FilterUpdate(data = data)
        filterChannel.postContent(filterUpdate)
        screens.add(screensRouter.createSelection())
        screens.add(SolsaNiaScreen(NavSection.CATALOG))

        // FLAT and COMMERCIAL open a screen keyed by pk and article. PARKING and PANTRY open one
        // keyed by id. Any other category keeps only the two base screens and logs a warning.
        when (category) {
            CategoryFilter.FLAT,
            CategoryFilter.COMMERCIAL -> screens.add(
                SimilarPremisesScreen(
                    similarTag = "PremisesCatalogViewModel:similar_tag",
                    article = article,
                    id = pk,
                    category = category
                )
            )

            CategoryFilter.PARKING,
            CategoryFilter.PANTRY -> screens.add(
                FragmentScreen(
                    id = id,
                    type = category
                )
            )

            else -> {
                Logger2.instance.warn("Premise type not open")
            }
        }
    }
}
