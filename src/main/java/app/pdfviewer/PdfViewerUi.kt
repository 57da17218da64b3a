/*
 * Renders the PDF screen from the view model's state as a toolbar with back navigation above a
 * black body. The body stacks the PDF view and a large loader in one centered box, so the loader
 * covers the document while loading is true. The document is shown in a PDFView hosted through
 * AndroidView, and its page errors are sent back to the view model.
 */
package app.pdfviewer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.viewinterop.AndroidView
import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle
import com.github.barteksc.pdfviewer.util.FitPolicy
import java.io.File
import app.ui.loader.LoaderSize
import app.ui.loader.loader
import resources.Titles
import ui.theme2.AppTheme
import uikit.composition.Toolbar2

@Composable
fun PdfViewerUi(viewModel: PdfViewModel) {
    // Collecting the flow here makes every state change recompose the screen.
    val state = viewModel.state.collectAsState().value

    Scaffold(contentWindowInsets = WindowInsets.systemBars, topBar = {
        Toolbar2(
            title = Titles.pdfViewer,
            onBackClick = viewModel::popScreen,
            contentColor = AppTheme.colors.iconOnAccent,
            backgroundColor = AppTheme.colors.primary
        )
    }) { contentPadding ->
        PdfViewBody(contentPadding, state.file, state.loading, viewModel::handleError)
    }
}

@Composable
private fun PdfViewBody(
    contentPadding: PaddingValues,
    file: File?,
    loading: Boolean,
    onError: (Throwable) -> Unit
) {
    Box(
        modifier = Modifier.padding(contentPadding).fillMaxSize().background(Color.Black),
        contentAlignment = Alignment.Center
    ) {
        file?.let { Pdf(it, onError) }
        if (loading) loader(size = LoaderSize.LARGE)
    }
}

@Composable
private fun Pdf(file: File, onError: (Throwable) -> Unit) {
    // The color is resolved during composition and captured, because the factory lambda is not a
    // composable context.
    val primary = AppTheme.colors.primary.toArgb()
    // Each run of update calls load again, which reads the whole file and attaches a new scroll
    // handle. Page errors are forwarded to onError.
    AndroidView(
        modifier = Modifier.fillMaxSize(),
        factory = { context ->
            PDFView(context, null).apply {
                setBackgroundColor(primary)
            }
        },
        update = { pdfView ->
            pdfView.fromFile(file)
                .enableSwipe(true)
                .enableDoubletap(true)
                .spacing(10)
                .pageFitPolicy(FitPolicy.BOTH)
                .scrollHandle(DefaultScrollHandle(pdfView.context))
                .onPageError { _, error -> onError(error) }
                .load()
        }
    )
}
