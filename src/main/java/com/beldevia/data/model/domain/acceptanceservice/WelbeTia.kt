/*
 * Immutable value holding a title, description and accept text, plus a service id.
 */
package com.beldevia.data.model.domain.acceptanceservice

data class WelbeTia(

    val title: String,

    val description: String,

    val serviceId: String,

    val acceptText: String
)
