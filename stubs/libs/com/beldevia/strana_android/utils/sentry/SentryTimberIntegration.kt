// Stand-in for the Sentry Timber integration (sentry-android-timber), which no registry here serves:
// on register it plants the app's SentryTimberTree, so Timber logs become Sentry events and breadcrumbs.
package com.beldevia.strana_android.utils.sentry

import app.logging.sentry.SentryTimberTree
import io.sentry.IScopes
import io.sentry.Integration
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import java.io.Closeable
import timber.log.Timber

class SentryTimberIntegration(
    private val minEventLevel: SentryLevel = SentryLevel.ERROR,
    private val minBreadcrumbLevel: SentryLevel = SentryLevel.INFO,
) : Integration, Closeable {
    private var tree: SentryTimberTree? = null

    override fun register(scopes: IScopes, options: SentryOptions) {
        tree = SentryTimberTree(scopes, minEventLevel, minBreadcrumbLevel).also { Timber.plant(it) }
    }

    override fun close() {
        tree?.let { Timber.uproot(it) }
        tree = null
    }
}
