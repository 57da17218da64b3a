package pdfviewer

import java.io.File

/**
 * file stays null until a document is available; loading flags fetching.
 */
data class PdfViewerState(
    val file: File? = null,
    val loading: Boolean = false
)
