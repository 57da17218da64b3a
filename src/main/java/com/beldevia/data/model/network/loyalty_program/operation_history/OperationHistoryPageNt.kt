/*
 * One page of operations: a count, optional next and previous strings, and a results list.
 */
package com.beldevia.data.model.network.loyalty_program.operation_history

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OperationHistoryPageNt(
    val count: Int,
    val next: String?,
    val previous: String?,
    val results: List<OperationNt>
)
