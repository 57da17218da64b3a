/*
 * Holds a document's id, name, format and URL as a Parcelable value.
 */
package com.beldevia.data.model.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Document(
    val id: Int,
    val name: String,
    val format: String,
    val url: String
) : Parcelable
