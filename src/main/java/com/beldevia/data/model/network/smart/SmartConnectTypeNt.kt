/*
 * A connection type with a required id, name and title.
 */
package com.beldevia.data.model.network.smart

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SmartConnectTypeNt(
    val id: Int,
    val name: String,
    val title: String
)
