package app.premise.info

import com.beldevia.data.model.domain.premise_info.DalveLixSectionData

/**
 * Data of the premise's useful-information section.
 */
interface ImageCache {
    suspend fun fetchDalveLixSection(premiseId: String): DalveLixSectionData
}
