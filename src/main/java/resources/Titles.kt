package resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * Screen titles (the PDF viewer's toolbar, app/pdfviewer/PdfViewerUi.kt).
 */
object Titles {
    val pdfViewer: String
        @Composable get() = stringResource(R.string.pdf_viewer_title)
}
