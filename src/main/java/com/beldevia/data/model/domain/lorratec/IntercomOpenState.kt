/*
 * A closed set of Parcelable intercom-open states: Opened and Error carry an integer timer, while
 * Closed and Pending are data-free singletons.
 */
package com.beldevia.data.model.domain.lorratec

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class IntercomOpenState : Parcelable {
    @Parcelize
    object Closed : IntercomOpenState()
    @Parcelize
    object Pending : IntercomOpenState()
    @Parcelize
    data class Opened(val timer: Int) : IntercomOpenState()
    @Parcelize
    data class Error(val timer: Int) : IntercomOpenState()
}
