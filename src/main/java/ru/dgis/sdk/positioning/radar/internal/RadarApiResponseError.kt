/*
 * Closed set of Radar API failure outcomes. Cases with details hold a request description, the
 * caught throwable, or an unexpected code with its optional message.
 */
package ru.dgis.sdk.positioning.radar.internal

internal sealed class RadarApiResponseError {
    object InvalidApiKey : RadarApiResponseError()
    data class BadRequest(val description: String) : RadarApiResponseError()
    object RateLimitExceeded : RadarApiResponseError()
    object QuotaExceeded : RadarApiResponseError()
    data class NetworkError(val throwable: Throwable) : RadarApiResponseError()
    object ServiceUnavailable : RadarApiResponseError()
    data class UnexpectedError(val code: Int, val message: String?) : RadarApiResponseError()
}
