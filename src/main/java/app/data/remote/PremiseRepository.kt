package app.data.remote

import app.premise.GalleryPages
import app.premise.config.PremiseCompassConfig
import app.premise.config.PremiseWindowViewConfig

/**
 * A catalog premise's gallery and the pages it opens: the window view, the compass and the
 * gallery's pages. Each returns null when the server has no such data for the premise.
 */
interface PremiseRepository {

    suspend fun fetchPremise(premiseId: String): PremiseWindowViewConfig?

    suspend fun getPremiseConfig(premiseId: String): PremiseCompassConfig?

    suspend fun getGalleryPages(premiseId: String): GalleryPages?
}
