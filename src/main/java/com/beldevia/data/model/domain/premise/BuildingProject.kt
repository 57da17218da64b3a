package com.beldevia.data.model.domain.premise

data class BuildingProject(
    val id: String,
    val name: String,
)
