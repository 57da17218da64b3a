/*
 * Describes one premise as a plain value holder. Price, sales start, floor, room count, address,
 * building and project may be absent, but area is always given.
 */
package app.catalog.sort

import app.filter.CategoryFilter
import java.util.Date

data class Premise(
    val id: String,
    val article: String,
    val cursor: String,
    val type: CategoryFilter,
    val images: List<String>,
    val salesStart: Date?,
    val price: PremisePrice?,
    val floor: Int?,
    val number: String,
    val rooms: Int?,
    val area: Float,
    val address: String?,
    val building: String?,
    val project: String?,
    val tags: List<String>,
    val pk: String,
)
