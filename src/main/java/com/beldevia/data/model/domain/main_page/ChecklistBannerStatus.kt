/*
 * Sealed set of states for a checklist banner; only Progress and Ready carry data.
 */
package com.beldevia.data.model.domain.main_page

sealed interface ChecklistBannerStatus {
    data object Waiting : ChecklistBannerStatus

    data class Progress(
        val checkedCount: Int,
        val totalCount: Int,
    ) : ChecklistBannerStatus

    data class Ready(
        val text: String?,
    ) : ChecklistBannerStatus

    data object Empty : ChecklistBannerStatus

    data object Congratulation : ChecklistBannerStatus

    data object Transmission : ChecklistBannerStatus

    /**
     * True only for Waiting and Empty; Progress, Ready, Congratulation and Transmission return
     * false.
     */
    fun isInvisible(): Boolean = this == Waiting || this == Empty
}
