package app.errors

import java.util.Date

/**
 * Represents error data.
 *
 * @param apiMessage message from api.
 * @param errorType type of error.
 * @param code http error code.
 * @param error throwable error.
 * @param blockedTo blocking date.
 */
data class ErrorInfo(
    val apiMessage: String?,
    val errorType: NetworkError,
    val code: Int,
    val error: Throwable?,
    val blockedTo: Date? = null,
)
