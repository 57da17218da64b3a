/*
 * Shows the notification info screen through RootNavigator and opens system settings pages for the
 * app. showInfoScreen pushes a CheckNotificationScreen whose settings action goes back and then
 * opens the app's notification settings, while its cancel action only goes back.
 * requestFullScreenIntentPermission sends the user to the full-screen-intent settings page on
 * Android 14 and later, unless NotificationsStorage reports the permission as allowed.
 */
package app.checknotification

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import app.bundle.FragmentScreen
import app.notifications.NotificationsStorage
import navigation4.RootNavigator
import timber.log.Timber

class CheckNotificationScreensHelper(
    private val context: Context,
    private val navigator: RootNavigator,
    private val notificationsStorage: NotificationsStorage
) {
    private fun createScreen(openSettingAction: () -> Unit, cancelAction: () -> Unit): FragmentScreen {
        return CheckNotificationScreen(openSettingAction, cancelAction)
    }

    fun requestFullScreenIntentPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (!notificationsStorage.isFullScreenIntentAllowed(
                    notificationManager.canUseFullScreenIntent()
                )
            ) {
                val intent = Intent(Settings.ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT).apply {
                    data = Uri.parse("package:${context.packageName}")
                    // The context may not be an Activity, and starting an activity from a
                    // non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                // The flag is stored before the settings page opens, whatever the user then
                // chooses there.
                notificationsStorage.setFullScreenIntentAllowed(true)
                ContextCompat.startActivity(context, intent, null)
            } else {
                Timber.i("SDK >= 34, already can use fullScreenIntent")
            }
        } else {
            Timber.i("SDK < 34, permission is already granted")
        }
    }

    fun openAppNotificationSettings() {
        val intent = Intent().apply {
            this.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        ContextCompat.startActivity(context, intent, null)
    }

    fun showInfoScreen() {
        navigator.setScreen(createScreen(::popScreenAndOpenSettings, navigator::goBack))
    }

    /**
     * Going back before opening settings takes the info screen off the navigator first.
     */
    private fun popScreenAndOpenSettings() {
        navigator.goBack()
        openAppNotificationSettings()
    }

    companion object
}
