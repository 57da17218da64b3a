/*
 * Holds twelve settings values as non-nullable Ints and Booleans with no defaults; Moshi code
 * generation builds its JSON adapter from this constructor.
 */
package com.beldevia.data.model.network.keyless_access

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SettingsNt(
    val activeDistance: Int,
    val autoClose: Boolean,
    val autoOpen: Boolean,
    val keepDoorOpened: Int,
    val keepOpenedWhileStayingNear: Boolean,
    val notifyWhenClosed: Boolean,
    val notifyWhenOpened: Boolean,
    val openWhileTooCloseToLock: Boolean,
    val requirePincode: Boolean,
    val tooCloseToLockDistance: Int,
    val useMethod1: Boolean,
    val useMethod2: Boolean
)
