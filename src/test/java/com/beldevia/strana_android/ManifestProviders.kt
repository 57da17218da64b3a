package com.beldevia.strana_android

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.graphics.Picture
import android.os.Bundle
import android.view.ViewTreeObserver
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import org.robolectric.config.ConfigurationRegistry

/**
 * Host step: Android creates every provider the manifest declares when the process starts
 * (androidx.startup's InitializationProvider initialises WorkManager); Robolectric creates a provider
 * only when its authority is queried, so the start and the tests create them here. Android also draws
 * a window each frame a view in it is invalidated; Robolectric's windows have no surface and are never
 * drawn, so a Compose view that re-measures in its draw (a page of the pager that MainActivity's
 * Compose hosts) never does, and the view's further invalidations are dropped. With Robolectric's native
 * graphics (the start's and drive's), the start draws each activity's window before its frame's draw
 * instead, into a recording that is thrown away; its legacy graphics draw nothing.
 */
object ManifestProviders {
    fun install(app: Application) {
        val flags = PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA
        app.packageManager.getPackageInfo(app.packageName, flags).providers.orEmpty().forEach { info ->
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(info.name) as Class<ContentProvider>
            Robolectric.buildContentProvider(type).create(info)
        }
        if (ConfigurationRegistry.get(GraphicsMode.Mode::class.java) != GraphicsMode.Mode.NATIVE) return
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, state: Bundle?) {
                val window = activity.window.decorView
                window.viewTreeObserver.addOnPreDrawListener(ViewTreeObserver.OnPreDrawListener {
                    if (window.width > 0 && window.height > 0) {
                        val picture = Picture()
                        window.draw(picture.beginRecording(window.width, window.height))
                        picture.endRecording()
                    }
                    true
                })
            }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}
