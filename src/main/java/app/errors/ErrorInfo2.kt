package app.errors

/** [ErrorInfo] under the name the error classes use. */
typealias ErrorInfo2 = ErrorInfo
