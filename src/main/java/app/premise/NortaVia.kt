/*
 * Carries one premise's listing data as an immutable value, covering identity, building and
 * address, category, size, floors, dates, prices, features and the sold and free flags; only type,
 * rooms, area, dates, floors, project fields, originalPrice and replacedPrice may be null.
 */
package app.premise

import app.filter.CategoryFilter
import java.util.Date

data class NortaVia(
    val id: String,
    val article: String,
    val type: CategoryFilter?,
    val rooms: Int?,
    val area: Float?,
    val building: String,
    val buildingId: String,
    val address: String,
    val presentation: String,
    val currentLevel: Int,
    val factDate: Date?,
    val finishDate: Date?,
    val finalPrice: Long,
    val originalPrice: Long?,
    val replacedPrice: String?,
    val sold: Boolean,
    val features: List<String>,
    val project: String?,
    val projectSlug: String?,
    val number: String,
    val floor: Int?,
    val maxFloor: Int?,
    val pk: String,
    val free: Boolean
)
