/*
 * Describes a catalog category; colour and image are optional, partnerBonus defaults false.
 */
package com.beldevia.data.model.domain.categories_page

data class Category(
    val id: String,
    val name: String,
    val backgroundColor: String?,
    val image: String?,
    val isPartnerBonus: Boolean = false
)
