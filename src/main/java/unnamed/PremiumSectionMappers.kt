/*
 * Maps network models of premium main-page sections to domain models: the construction stage enum,
 * the readiness status, the keys section and the ticket section. Each function converts one model,
 * and the readiness mapper reuses the stage mapper.
 */
package unnamed

import app.premium2.KeysPremiumSectionData
import app.premium2.KeysPremiumSectionTicketData
import com.beldevia.data.model.domain.main_page.ConstructionStage
import com.beldevia.data.model.domain.main_page.ReadinessStatusSectionData
import com.beldevia.data.model.mappers.services_common.toDomain
import com.beldevia.feature.screens.main.premium.data.model.network.ConstructionStageNt
import com.beldevia.feature.screens.main.premium.data.model.network.KeyPremiumSectionTicketDataNt
import com.beldevia.feature.screens.main.premium.data.model.network.KeysPremiumSectionDataNt
import com.beldevia.feature.screens.main.premium.data.model.network.ReadinessStatusSectionDataNt
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * This when has no else branch, so a new ConstructionStageNt constant stops this from compiling
 * until it is mapped here.
 */
fun ConstructionStageNt.toDomainConstructionStage(): ConstructionStage = when (this) {
    ConstructionStageNt.BUILD -> ConstructionStage.BUILD
    ConstructionStageNt.RENOVATION -> ConstructionStage.RENOVATION
    ConstructionStageNt.COMPLETED -> ConstructionStage.COMPLETED
}

fun ReadinessStatusSectionDataNt.toDomainReadinessStatus(): ReadinessStatusSectionData {
    val stage = constructionStage.toDomainConstructionStage()
    val progress = constructionProgress
    // constructionDate is read as seconds since the epoch, so a value of 1 becomes Date(1000);
    // null stays null.
    val date = constructionDate?.let { Date(TimeUnit.SECONDS.toMillis(it)) }
    return ReadinessStatusSectionData(
        constructionStage = stage,
        constructionProgress = progress,
        constructionDate = date
    )
}

fun KeysPremiumSectionDataNt.toDomainKeysSection(): KeysPremiumSectionData {
    return KeysPremiumSectionData(
        serviceId = serviceId,
        serviceType = serviceType?.let { nts -> nts.toDomain() }
    )
}

fun KeyPremiumSectionTicketDataNt.toDomainTicketSection(): KeysPremiumSectionTicketData {
    return KeysPremiumSectionTicketData(
        ticketId = ticketId,
        date = date,
        timeZone = timeZone,
        image = buildingImage?.url
    )
}
