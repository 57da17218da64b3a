/*
 * Construction stage and integer progress, with a date that may be null.
 */
package com.beldevia.data.model.domain.main_page

import java.util.Date

data class ReadinessStatusSectionData(
    val constructionStage: ConstructionStage,
    val constructionProgress: Int,
    val constructionDate: Date?
)
