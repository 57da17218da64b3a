package app.premise.info

import com.beldevia.data.model.domain.premise_info.DalveLixSectionData

/**
 * The useful-info section of a premise page.
 */
interface ImageCache {
    suspend fun getDalveLix(premiseId: String): DalveLixSectionData
}
