package app.storage

import android.content.Context

/**
 * The notification settings kept on the device: the version of the intercom call's channel.
 */
class NotificationsStorage(context: Context) {
    private val prefs = context.getSharedPreferences("notifications_storage", Context.MODE_PRIVATE)

    fun getChannelVersion(default: Int): Int = prefs.getInt(KEY_CHANNEL_VERSION, default)

    fun setChannelVersion(version: Int) {
        prefs.edit().putInt(KEY_CHANNEL_VERSION, version).apply()
    }

    private companion object {
        const val KEY_CHANNEL_VERSION = "voip_channel_version"
    }
}
