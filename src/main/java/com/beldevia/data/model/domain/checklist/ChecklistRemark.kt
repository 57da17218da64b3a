/*
 * One remark, whose checked flag ChecklistDetail.clear resets to false.
 */
package com.beldevia.data.model.domain.checklist

data class ChecklistRemark(
    val id: String,
    val name: String,
    val checked: Boolean,
)
