/*
 * Describes one checklist category and its fill state. Each of the three transition methods
 * returns a copy with the new state, and each replaces detail with whatever detail.clear()
 * returns, so every state change also resets the detail the same way.
 */
package com.beldevia.data.model.domain.checklist

data class ChecklistCategory(
    val categoryId: String,
    val title: String,
    val message: String,
    val fillState: FillState,
    val detail: ChecklistDetail
) {
    enum class FillState {
        EMPTY,
        SUCCESS,
        REMARK
    }

    fun markAsRemark(): ChecklistCategory {
        return copy(
            fillState = FillState.REMARK,
            detail = detail.clear()
        )
    }

    fun markAsSuccess(): ChecklistCategory {
        return copy(
            fillState = FillState.SUCCESS,
            detail = detail.clear()
        )
    }

    fun reset(): ChecklistCategory {
        return copy(
            fillState = FillState.EMPTY,
            detail = detail.clear()
        )
    }
}
