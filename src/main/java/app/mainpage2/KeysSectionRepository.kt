package app.mainpage2

import com.beldevia.data.model.domain.main_page.KeysSectionDataV2

/**
 * The keys section of a premise: the key service and the state of a key issue ticket.
 */
interface KeysSectionRepository {
    suspend fun loadKeysSection(premiseId: String): KeysSectionDataV2
}
