/*
 * Parcelable group with an id and value that holds its own items for GroupedList.
 */
package com.beldevia.data.model.domain.selection

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectionGroup(
    val id: String,
    val value: String,
    val items: List<SelectionScreenItem>
) : Parcelable
