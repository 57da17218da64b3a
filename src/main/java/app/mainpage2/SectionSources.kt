package app.mainpage2

import com.beldevia.data.model.domain.main_page.BonusLoyaltyInfo
import com.beldevia.data.model.domain.main_page.EmergencySectionData
import com.beldevia.data.model.domain.main_page.MetersData
import com.beldevia.data.model.domain.main_page.PremiseSectionData
import com.beldevia.data.model.domain.main_page.ReadinessStatusSectionData
import com.beldevia.data.model.domain.main_page.SectionCamera
import com.beldevia.data.model.domain.main_page.TorvaNoSectionItem
import com.beldevia.data.model.domain.main_page.MainPageService
import com.beldevia.data.model.domain.invoices_v2.InvoiceListItem

/*
 * The data of the main page's sections, each for the selected premise (implemented by the
 * fetchers and repositories of this package).
 */

interface PremiseSectionSource {
    suspend fun loadPremiseSection(): PremiseSectionData
}

interface ReadinessStatusSectionSource {
    suspend fun loadReadinessStatus(): ReadinessStatusSectionData
}

interface MetersSectionSource {
    suspend fun loadMeters(): MetersData
}

interface TorvaNoRepository {
    suspend fun getTorvaNo(): List<TorvaNoSectionItem>
}

interface CamerasRepository {
    suspend fun getCameras(): List<SectionCamera>
}

interface EmergencySectionRepository {
    suspend fun getEmergencySection(): EmergencySectionData
}

interface BonusRepository {
    /** Null when the premise has no loyalty account (404) or the user may not see it (403). */
    suspend fun getBonusInfo(): BonusLoyaltyInfo?
}

interface MainPageServicesSource {
    suspend fun getMainPageServices(isLegacy: Boolean, useLatestVersion: Boolean): List<MainPageService>
}

interface ApartmentRepository {
    suspend fun refreshPremiseData()
}

/** The selected premise's receipts (accruals) shown on the main page. */
interface ReceiptsRepository {
    suspend fun getReceipts(): List<InvoiceListItem>
}
