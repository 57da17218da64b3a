/*
 * Converts the readiness status section of the main page into its domain form. It maps the
 * construction stage one value at a time and turns a timestamp in seconds into a Date.
 */
package com.beldevia.data.model.mappers.main_page

import com.beldevia.data.model.domain.main_page.ConstructionStage
import com.beldevia.data.model.domain.main_page.ReadinessStatusSectionData
import com.beldevia.data.model.network.main_page.ConstructionStageNt
import com.beldevia.data.model.network.main_page.ReadinessStatusSectionDataNt
import java.util.Date
import java.util.concurrent.TimeUnit

fun ReadinessStatusSectionDataNt.toDomain(): ReadinessStatusSectionData =
    ReadinessStatusSectionData(
        constructionStage = constructionStage.toDomain(),
        constructionProgress = constructionProgress,
        constructionDate = constructionDate?.let { Date(TimeUnit.SECONDS.toMillis(it)) },
    )

fun ConstructionStageNt.toDomain(): ConstructionStage {
    return when (this) {
        ConstructionStageNt.BUILD -> ConstructionStage.BUILD
        ConstructionStageNt.RENOVATION -> ConstructionStage.RENOVATION
        ConstructionStageNt.COMPLETED -> ConstructionStage.COMPLETED
    }
}
