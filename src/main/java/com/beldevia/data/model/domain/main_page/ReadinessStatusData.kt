/*
 * Holds a construction stage, a progress number and an optional date.
 */
package com.beldevia.data.model.domain.main_page

import java.util.Date

data class ReadinessStatusData(
    val constructionStage: ConstructionStage,
    val constructionProgress: Int,
    val constructionDate: Date?,
)
