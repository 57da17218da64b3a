/*
 * Describes one news category by id and name, with an active flag and an integer order.
 */
package com.beldevia.data.model.domain.news

data class NewsCategory(
    val id: Int,
    val isActive: Boolean,
    val name: String,
    val order: Int,
)
