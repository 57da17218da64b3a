/*
 * Button parameters: a required action plus four strings that may be null or absent.
 */
package com.beldevia.data.model.network.smart

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SmartButtonParamNt(
    val action: SmartButtonActionNt,
    val desc: String?,
    val img: String?,
    val title: String?,
    val value: String?
)
