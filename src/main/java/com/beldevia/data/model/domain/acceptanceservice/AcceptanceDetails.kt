/*
 * Immutable value for acceptance details; name, image and video may be null, the info texts may
 * not.
 */
package com.beldevia.data.model.domain.acceptanceservice

data class AcceptanceDetails(

    val id: String,

    val name: String?,

    val image: String?,

    val video: String?,

    val infoTitle: String,

    val infoText: String
)
