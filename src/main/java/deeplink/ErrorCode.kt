package deeplink

/**
 * Errors a deep link hands to the main screen when its target could not be opened.
 */
enum class ErrorCode {
    PREMISE_NOT_FOUND,
    APPEAL_NOT_FOUND,
}
