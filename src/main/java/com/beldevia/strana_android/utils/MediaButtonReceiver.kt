/*
 * Listens for media-button and volume-change broadcasts and stops the ringtone when the volume
 * drops. The same instance must be passed to register and then to unregister, because Android
 * rejects unregistering a receiver it does not hold.
 */
package com.beldevia.strana_android.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import app.notify.RingtonePlayer
import logging.Logger2
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MediaButtonReceiver : BroadcastReceiver(), KoinComponent {

    private val mediaController: RingtonePlayer by inject()

    fun register(context: Context) {
        val filter = IntentFilter().apply {
            // This is the highest priority a filter can declare, so ordered broadcasts reach this
            // receiver before lower-priority ones.
            priority = Int.MAX_VALUE
            addAction("android.intent.action.MEDIA_BUTTON")
            addAction("android.media.VOLUME_CHANGED_ACTION")
        }
        // The receiver is exported, so it also gets broadcasts sent by other apps.
        ContextCompat.registerReceiver(context, this, filter, ContextCompat.RECEIVER_EXPORTED)
    }

    fun unregister(context: Context) {
        context.unregisterReceiver(this)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == "android.intent.action.MEDIA_BUTTON" || intent?.action == "android.media.VOLUME_CHANGED_ACTION") {
            val extras = intent?.extras
            // Bundle.getInt returns 0 for a missing key, and a null bundle also falls back to 0.
            // Without extras, both values are equal and the last branch runs.
            var keyCode = extras?.getInt("android.media.EXTRA_VOLUME_STREAM_VALUE") ?: 0
            val prevKeyCode = extras?.getInt("android.media.EXTRA_PREV_VOLUME_STREAM_VALUE") ?: 0

            when {
                keyCode > prevKeyCode -> Logger2.tag("MEDIA").log("VOLUME UP")
                // Example: previous 7 and new 5 gives 5 < 7, which is the only case that stops the
                // ringtone.
                keyCode < prevKeyCode -> {
                    Logger2.tag("MEDIA").log("VOLUME DOWN")
                    mediaController.stopRingtone()
                }
                else -> Logger2.tag("MEDIA").log("UNABLE TO DETECT VOLUME DIRECTION")
            }
        }
    }

    companion object
}
