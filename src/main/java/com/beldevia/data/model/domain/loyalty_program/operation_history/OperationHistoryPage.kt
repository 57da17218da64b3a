/*
 * Holds one page of operations with a count and nullable next and previous strings; as a plain
 * class, instances are compared by reference.
 */
package com.beldevia.data.model.domain.loyalty_program.operation_history

class OperationHistoryPage(
    val count: Int,
    val next: String?,
    val previous: String?,
    val results: List<Operation>
)
