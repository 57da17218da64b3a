package com.beldevia.strana_android

import android.app.Application
import android.content.ContentProvider
import android.content.pm.PackageManager
import org.robolectric.Robolectric

/**
 * Host step: Android creates every provider the manifest declares when the process starts
 * (androidx.startup's InitializationProvider initialises WorkManager); Robolectric creates a provider
 * only when its authority is queried, so the start and the tests create them here.
 */
object ManifestProviders {
    fun install(app: Application) {
        val flags = PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA
        app.packageManager.getPackageInfo(app.packageName, flags).providers.orEmpty().forEach { info ->
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(info.name) as Class<ContentProvider>
            Robolectric.buildContentProvider(type).create(info)
        }
    }
}
