/*
 * JSON shape of one email entry; both id and email are required strings.
 */
package com.beldevia.data.model.network.property

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmailNt(
    val id: String,
    val email:String
)
