/*
 * Stores lock settings as three Int values and nine Boolean switches, all non-null, so every
 * instance carries a complete setting set.
 */
package com.beldevia.data.model.db

data class SettingsDb(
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
