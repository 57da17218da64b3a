package app.serviceconstructor

/**
 * What the check of picked files found: a type the server does not accept (Error), a file that
 * is empty or over the size limit (Warning), or files that could not be read (LimitError).
 */
sealed class FileCheckEvent {
    object Error : FileCheckEvent()
    object Warning : FileCheckEvent()
    data class LimitError(val count: Int) : FileCheckEvent()
}
