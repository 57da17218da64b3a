/*
 * A selectable option with an id, a title and an optional image.
 */
package com.beldevia.data.model.network.service

import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServiceConstructorVariant(
    val id: String,
    val title: String,
    val image: ImageNt?
)
