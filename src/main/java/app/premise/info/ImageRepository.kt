package app.premise.info

import com.beldevia.data.model.domain.premise_info.InfoSectionData
import kotlinx.coroutines.flow.Flow

/**
 * Data of the premise info section; the flow emits when the account session changes, so the
 * section reloads.
 */
interface ImageRepository {
    suspend fun fetchInfoSection(premiseId: String): InfoSectionData

    fun getInfoSectionFlow(): Flow<String>
}
