package com.beldevia.data.model.network.checklists

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChecklistProblemNt(
    val id: String,
    val name: String,
)
