package app.browser

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle

/**
 * Opens links in a Custom Tab: finds the installed browsers that offer the Custom Tabs service and
 * launches a view intent that asks for a tab (the Custom Tabs protocol's session extra).
 */
class CustomTabsManager(private val context: Context) {

    fun findCustomTabBrowsers(): List<ResolveInfo> {
        val pm = context.packageManager
        val viewIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"))
        return pm.queryIntentActivities(viewIntent, 0).filter { info ->
            val serviceIntent = Intent(ACTION_CUSTOM_TABS_CONNECTION).setPackage(info.activityInfo.packageName)
            pm.resolveService(serviceIntent, 0) != null
        }
    }

    fun launchUrl(uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW, uri)
            .putExtras(Bundle().apply { putBinder(EXTRA_SESSION, null) })
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        findCustomTabBrowsers().firstOrNull()?.let { intent.setPackage(it.activityInfo.packageName) }
        context.startActivity(intent)
    }

    private companion object {
        const val ACTION_CUSTOM_TABS_CONNECTION = "android.support.customtabs.action.CustomTabsService"
        const val EXTRA_SESSION = "android.support.customtabs.extra.SESSION"
    }
}
