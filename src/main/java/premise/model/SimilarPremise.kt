/*
 * Immutable listing of one similar premise, where data-class equality compares all eighteen
 * fields, so copies differing only in cursor or tags count as unequal.
 */
package premise.model

import java.util.Date

data class SimilarPremise(
    val id: String,
    val article: String,
    val cursor: String,
    val preview: String,
    val salesStart: Date?,
    val basePrice: Long,
    val finalPrice: Long?,
    val replacedPrice: String?,
    val sold: Boolean,
    val floor: Int?,
    val number: String,
    val rooms: Int?,
    val area: Float,
    val address: String?,
    val building: String?,
    val project: String?,
    val tags: List<*>,
    val pk: String,
)
