/*
 * Holds the PDF file to show, which is null until loaded, and a loading flag.
 */
package pdfviewer

import java.io.File

data class PdfViewerState(
    val file: File? = null,
    val loading: Boolean = false
)
