/*
 * Parcelable content for a selection screen: either one flat item list or a list of groups.
 */
package com.beldevia.data.model.domain.selection

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Being sealed, a when over it only needs these two cases.
 */
sealed class SelectionData : Parcelable {
    @Parcelize
    data class SelectionList(val items: List<SelectionScreenItem>) : SelectionData()

    @Parcelize
    data class GroupedList(val groups: List<SelectionGroup>) : SelectionData()
}
