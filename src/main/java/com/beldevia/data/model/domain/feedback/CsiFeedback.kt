/*
 * Carries a rating, comment and points list; service and ticket may be null.
 */
package com.beldevia.data.model.domain.feedback

data class CsiFeedback(
    val comment: String,
    val csiPoll: Int,
    val premise: String,
    val rating: Int,
    val points: List<Int>,
    val service: String?,
    val ticket: String?,
)
