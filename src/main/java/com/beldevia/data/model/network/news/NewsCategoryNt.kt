/*
 * Pairs a category's numeric id with its name; neither may be null.
 */
package com.beldevia.data.model.network.news

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewsCategoryNt(
    val id: Int,
    val name: String
)
