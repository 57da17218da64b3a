package app.errors

/**
 * Represents API error data parsed from response.
 * Includes message, text code and blocking time, if any.
 */
data class ApiErrorInfo(
    val message: String,
    val textCode: String?,
    val blockedTo: Long?
)
