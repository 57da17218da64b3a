/*
 * Pairs one news content with the BoundedService it relates to, which may be null.
 */
package com.beldevia.data.model.domain.news

data class EventDetails(
    val content: NewsContent,
    val service: BoundedService?,
)
