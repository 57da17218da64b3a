/*
 * Pairs a label title with a readonly flag; both are required.
 */
package com.beldevia.data.model.network.smart

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SmartLabelNt(
    val readonly: Boolean,
    val title: String
)
