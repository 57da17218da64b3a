/*
 * Holds an object count, minimum price and minimum area for one CategoryFilter.
 */
package app.project2

import app.filter.CategoryFilter

data class ObjectData(
    val miriTro: CategoryFilter,
    val count: Int,
    val minPrice: Int,
    val minArea: Float,
)
