package app.premise.info

import com.beldevia.data.model.domain.premise_info.InfoSectionData
import kotlinx.coroutines.flow.Flow

/**
 * The info section of a premise page, and the changes after which it is loaded again.
 */
interface ImageRepository {
    suspend fun getInfoSection(premiseId: String): InfoSectionData

    fun changes(): Flow<String>
}
