/*
 * A feedback record whose poll, rating and points may each be null.
 */
package com.beldevia.data.model.domain.feedback

data class CsiFeedbackDetail(
    val id: String,
    val text: String,
    val csiPoll: String?,
    val rating: Int?,
    val points: List<Int>?
)
