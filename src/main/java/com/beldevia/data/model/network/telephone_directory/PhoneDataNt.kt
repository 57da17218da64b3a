/*
 * One phone entry: a required value and icon, with an optional comment that may be null.
 */
package com.beldevia.data.model.network.telephone_directory

import com.beldevia.data.model.network.ImageNt
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PhoneDataNt(
    val value: String,
    val comment: String?,
    val icon: ImageNt,
)
