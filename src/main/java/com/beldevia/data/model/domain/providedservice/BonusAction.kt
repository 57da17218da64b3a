/*
 * Bonus action record whose Parcel read and write code is generated by @Parcelize.
 */
package com.beldevia.data.model.domain.providedservice

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BonusAction(
    val id: String,
    val preview: String,
    val original: String,
) : Parcelable
