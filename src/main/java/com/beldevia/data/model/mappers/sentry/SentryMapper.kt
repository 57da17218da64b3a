/*
 * Maps the network Sentry DSN response to its domain model by copying the DSN string.
 */
package com.beldevia.data.model.mappers.sentry

import com.beldevia.data.model.domain.sentry.SentryDsn
import com.beldevia.data.model.network.sentry.SentryDsnNt

fun SentryDsnNt.toDomain(): SentryDsn {
    return SentryDsn(dsn)
}
