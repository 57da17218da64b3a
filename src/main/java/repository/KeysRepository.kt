package repository

import app.api.ClientApi
import app.mainpage2.KeysSectionRepository
import checklist.flow.ChecklistRepository
import com.beldevia.data.model.domain.main_page.ChecklistBannerStatus
import com.beldevia.data.model.domain.main_page.KeysSectionDataV2
import com.beldevia.data.model.domain.main_page.ReadinessStatusData
import com.beldevia.data.model.mappers.main_page.toDomain
import kotlinx.coroutines.flow.Flow

/**
 * The main page keys section's data (written from app.mainpage.keys.KeysBannerViewModel's calls): the
 * premise's key service and ticket, its readiness stage, and the checklist banner's status.
 */
class KeysRepository(
    private val keysSection: KeysSectionRepository,
    private val api: ClientApi,
    private val checklist: ChecklistRepository,
) {
    suspend fun fetchKeysSection(premiseId: String): KeysSectionDataV2 = keysSection.loadKeysSection(premiseId)

    suspend fun fetchReadinessStatus(premiseId: String): ReadinessStatusData =
        api.getReadinessStatus(premiseId).toDomain().let { ReadinessStatusData(it.constructionStage, it.constructionProgress, it.constructionDate) }

    fun observeBannerStatus(): Flow<ChecklistBannerStatus> = checklist.observeBannerStatus()
}
