/*
 * Immutable answer state for one checklist; clear returns a new copy instead of changing this one.
 */
package com.beldevia.data.model.domain.checklist

data class ChecklistDetail(
    val remarks: List<ChecklistRemark>,
    val additionalInfo: String?,
    val comment: String?,
    val filePaths: List<String>?,
) {
    /**
     * Remark ids and names survive; only the checked flag resets, and null fields mean cleared.
     */
    fun clear(): ChecklistDetail = copy(
        remarks = remarks.map { it.copy(
            checked = false
        ) },
        additionalInfo = null,
        comment = null,
        filePaths = null,
    )
}
