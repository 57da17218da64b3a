package app.filequeue

import documentinfo.DocumentType

/**
 * Identifies a running upload of the documents step: one file of one document type.
 */
data class JobKey(val path: String, val documentType: DocumentType)

/**
 * More files were picked at once than the documents step takes.
 */
class TooManyFilesException(val count: Int) : Exception("Too many files: at most $count")
