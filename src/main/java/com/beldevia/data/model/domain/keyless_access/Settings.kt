/*
 * Holds keyless access preferences as one immutable value of nine Boolean switches and three Int
 * fields, so any change means copy() and equality compares all twelve.
 */
package com.beldevia.data.model.domain.keyless_access

data class Settings(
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
