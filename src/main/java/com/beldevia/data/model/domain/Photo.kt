/*
 * Parcelable photo whose smallestResolution prefers url200, falling back to original when null.
 */
package com.beldevia.data.model.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Photo(val original: String, val url200: String?) : Parcelable {

    fun smallestResolution(): String {
        return url200 ?: original
    }
}
