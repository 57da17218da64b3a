/*
 * Parcelable route that identifies a legal document either by a code string or by an id plus a
 * previous flag.
 */
package com.beldevia.data.model.domain.legal_docs

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface LegalDocRoute : Parcelable {
    @Parcelize
    data class Code(
        val code: String,
    ) : LegalDocRoute

    @Parcelize
    data class UUID(
        val id: String,
        val previous: Boolean,
    ) : LegalDocRoute
}
