/*
 * Lets an activity's window show over the lock screen during an incoming call, or undoes that.
 * apply sets or clears three window flags and then disables or re-enables the keyguard, all driven
 * by one boolean. The keyguard lock lives in a single object-wide field, so every activity that
 * calls apply shares the same lock.
 */
package app.incomingcall

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.view.WindowManager

internal object IncomingCallWindowHelper {
    /**
     * Adds the flag when on is true and clears it otherwise, so one call both sets and undoes a
     * window setting.
     */
    private fun Activity.setWindowFlag(
        flag: Int,
        on: Boolean,
    ) {
        if (on) {
            @Suppress("DEPRECATION")
            window.addFlags(flag)
        } else {
            @Suppress("DEPRECATION")
            window.clearFlags(flag)
        }
    }

    /**
     * Created on first use and never reset, so later disable and reenable calls act on the same
     * lock instance.
     */
    @Suppress("DEPRECATION")
    private var sharedKeyguardLock: KeyguardManager.KeyguardLock? = null

    private fun Activity.setKeyguardDisabled(disable: Boolean) {
        // The lock object is created once under the same tag and reused by later calls.
        val keyguardManager = applicationContext.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        @Suppress("DEPRECATION")
        val keyguardLock = sharedKeyguardLock
            ?: keyguardManager.newKeyguardLock("acme_incoming_call").also { sharedKeyguardLock = it }
        if (disable) {
            @Suppress("DEPRECATION")
            keyguardLock.disableKeyguard()
        } else {
            @Suppress("DEPRECATION")
            keyguardLock.reenableKeyguard()
        }
    }

    private fun Activity.setKeepScreenOn(on: Boolean) {
        @Suppress("DEPRECATION")
        setWindowFlag(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, on)
    }

    private fun Activity.setTurnScreenOn(on: Boolean) {
        val turnScreenOnFlag = 0x00200000
        setWindowFlag(turnScreenOnFlag, on)
    }

    private fun Activity.setShowWhenLocked(on: Boolean) {
        @Suppress("DEPRECATION")
        val showWhenLockedFlag = WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
        setWindowFlag(showWhenLockedFlag, on)
    }

    fun apply(
        activity: Activity,
        enabled: Boolean,
    ) {
        activity.setShowWhenLocked(enabled)
        activity.setTurnScreenOn(enabled)
        activity.setKeepScreenOn(enabled)
        // The keyguard step runs last, after the three window flags, and takes the same enabled
        // value.
        activity.setKeyguardDisabled(enabled)
    }
}
