package app.pdfviewer

import D0.r0_2
import O.Q_2
import O.X_2
import W4.a_2
import Y4.b_2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.viewinterop.AndroidView
import com.github.barteksc.pdfviewer.PDFView
import java.io.File
import loader.LoaderSize
import loader.loader
import resources.Titles
import ui.theme2.AppTheme
import uikit.composition.Toolbar2
import w0.e_2

@Composable
fun PdfViewerUi(viewModel: PdfViewModel) {
    val state = viewModel.state.collectAsState().value

    Scaffold(contentWindowInsets = X_2.e(Q_2.a), topBar = {
        Toolbar2(
            title = Titles.pdfViewer,
            nav = viewModel::popScreen,
            contentColor = AppTheme.colors.onPrimary,
            background = AppTheme.colors.primary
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
        modifier = Modifier.padding(contentPadding).fillMaxSize().background(r0_2.b.a()),
        contentAlignment = e_2.a.e()
    ) {
        // Nothing is rendered until the view model supplies a file.
        file?.let { Pdf(it, onError) }
        // Declared after the PDF so the loader is drawn on top of it.
        if (loading) loader(size = LoaderSize.LARGE)
    }
}

@Composable
private fun Pdf(file: File, onError: (Throwable) -> Unit) {
    // Theme colors can only be read during composition, so the factory lambda captures the
    // resulting ARGB int instead.
    val primary = AppTheme.colors.primary.toArgb()
    // The update block runs after the view is created and again on recomposition, reopening the
    // file each time; the factory runs once per view.
    AndroidView(
        modifier = Modifier.fillMaxSize(),
        factory = { context ->
            PDFView(context, null).apply {
                setBackgroundColor(primary)
            }
        },
        update = { pdfView ->
            pdfView.fromFile(file)
                .a(true)
                .b(true)
                .g(10)
                .e(b_2.BOTH)
                .f(a_2(pdfView.context))
                .d { _, error -> onError(error) }
                .c()
        }
    )
}
