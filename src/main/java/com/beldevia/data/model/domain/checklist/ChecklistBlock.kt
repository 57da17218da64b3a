/*
 * Models one checklist block whose categories each carry a fill state. The query methods work out
 * progress and an overall result from those states, and reset and setUserCompleted return changed
 * copies instead of mutating the block.
 */
package com.beldevia.data.model.domain.checklist

import java.util.Date

data class ChecklistBlock(
    val title: String,
    val subtitle: String,
    val availableDate: Date,
    val timeZone: String,
    val blocked: Boolean,
    val userCompleted: Boolean,
    val items: List<ChecklistCategory>
) {
    enum class Result {
        ACCEPT,
        ACCEPT_WITH_REMARKS
    }

    fun getFilledCount(): Int {
        return items.count {
            it.fillState != ChecklistCategory.FillState.EMPTY
        }
    }

    /**
     * Any REMARK category gives ACCEPT_WITH_REMARKS; otherwise the result is ACCEPT, even when
     * items are still EMPTY.
     */
    fun getResult(): Result {
        val hasRemarks = items.any {
            it.fillState == ChecklistCategory.FillState.REMARK
        }

        return if (hasRemarks) {
            Result.ACCEPT_WITH_REMARKS
        } else {
            Result.ACCEPT
        }
    }

    fun isAllItemsFilled(): Boolean {
        return items.all {
            it.fillState != ChecklistCategory.FillState.EMPTY
        }
    }

    fun isAnyFilled(): Boolean {
        return getFilledCount() > 0
    }

    /**
     * With no items, isAllItemsFilled is true, so the result then depends only on userCompleted
     * and blocked.
     */
    fun isCompleted(): Boolean {
        return isAllItemsFilled() && userCompleted && !blocked
    }

    fun reset(): ChecklistBlock {
        val updatedItems = items.map {
            it.reset()
        }
        return copy(userCompleted = false, items = updatedItems)
    }

    fun setUserCompleted(isCompleted: Boolean): ChecklistBlock {
        return copy(userCompleted = isCompleted)
    }
}
