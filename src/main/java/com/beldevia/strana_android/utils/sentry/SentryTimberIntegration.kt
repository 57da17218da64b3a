package com.beldevia.strana_android.utils.sentry

import app.logging.sentry.SentryTimberTree
import io.sentry.IScopes
import io.sentry.Integration
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import java.io.Closeable
import timber.log.Timber

/**
 * Sentry integration that plants the app's [SentryTimberTree] on register, so Timber logs from
 * [minEventLevel] up become Sentry events and those from [minBreadcrumbLevel] up breadcrumbs; closing
 * it uproots the tree.
 */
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
