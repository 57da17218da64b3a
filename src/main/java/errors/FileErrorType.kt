package errors

/**
 * Why a picked file could not be added to the documents step.
 */
enum class FileErrorType {
    FILE_SIZE_ERROR,
    FILE_TYPE_ERROR,
    OTHER_ERROR
}
