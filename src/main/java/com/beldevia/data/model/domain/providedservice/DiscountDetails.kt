/*
 * Full discount record: only id, name, discount and isFavorite are required, and every other
 * field, including actions, may be null.
 */
package com.beldevia.data.model.domain.providedservice

data class DiscountDetails(
    val id: String,
    val name: String,
    val discount: String,
    val codeImage: String?,
    val logo: String?,
    val promoCode: String?,
    val description: String?,
    val currentActions: String?,
    val mapPreviewImage: String?,
    val mapDetailsImage: String?,
    val actions: List<BonusAction>?,
    val isFavorite: Boolean
)
