package extensions

import android.content.Context
import android.content.Intent
import android.provider.Settings

/** Opens the system's notification settings of this app. */
fun Context.showNotificationSetting() {
    val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}
