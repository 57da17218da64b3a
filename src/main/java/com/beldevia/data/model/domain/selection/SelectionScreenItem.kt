/*
 * Smallest parcelable unit of selection data: an id paired with a value.
 */
package com.beldevia.data.model.domain.selection

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectionScreenItem(val id: String, val value: String) : Parcelable
