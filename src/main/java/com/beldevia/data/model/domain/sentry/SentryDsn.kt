/*
 * Wraps a single Sentry DSN string in a value type.
 */
package com.beldevia.data.model.domain.sentry

data class SentryDsn(
    val dsn: String
)
