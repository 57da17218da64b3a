/*
 * Builds the Compose parts of a PDF viewer screen: a body that hosts a library PDFView through an
 * Android view bridge, and a toolbar with a close button and optional share and download buttons.
 * PdfViewBody's nullable file goes into Pdf, which creates the view once through createPdfView and
 * loads the file through configurePdfView. Page errors go back to the caller's handler. The
 * toolbar only takes click callbacks and a flag that decides whether share and download appear.
 */
package app.rensator.ui2

import android.content.Context
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.util.FitPolicy
import java.io.File
import ui.theme2.AppTheme
import uikit.composition.Toolbar2

@Composable
private fun Pdf(file: File, handleErrorAction: (Throwable) -> Unit) {
    // The factory builds the view once; update runs after it and can run again on recomposition,
    // and each run calls load on the file again.
    AndroidView(
        factory = { createPdfView(it) },
        modifier = Modifier
            .fillMaxSize(),
        update = { configurePdfView(it, file, handleErrorAction) },
    )
}

private fun configurePdfView(
    pdfView: PDFView,
    file: File,
    handleErrorAction: (Throwable) -> Unit,
) {
    // Only page-level errors reach the handler, and the page index that the library passes is
    // dropped.
    pdfView.fromFile(file)
        .enableSwipe(true)
        .enableDoubletap(true)
        .spacing(10)
        .pageFitPolicy(FitPolicy.BOTH)
        .onPageError { _, e -> handleLoadError(handleErrorAction, e) }
        .load()
}

private fun handleLoadError(
    handleErrorAction: (Throwable) -> Unit,
    e: Throwable,
) {
    handleErrorAction.invoke(e)
}

/**
 * The null attribute set means the view gets no XML attributes; MATCH_PARENT on both axes lets it
 * fill the AndroidView bounds.
 */
private fun createPdfView(context: Context) = PDFView(context, null).apply {
    layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT,
    )
}


@Composable
public fun PdfViewBody(
    paddingValue: PaddingValues,
    file: File?,
    handleErrorAction: (Throwable) -> Unit,
) {
    Box(
        modifier = Modifier
            .padding(paddingValue)
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // A null file leaves an empty padded box and reports no error.
        file?.let { Pdf(it, handleErrorAction) }
    }
}

@Composable
public fun RensatorToolbar(subtitle: String,
                            showActions: Boolean,
                            onCloseCLick: () -> Unit,
                            onShareClick: () -> Unit,
                            onDownloadClick: () -> Unit) {
    Toolbar2(
        title = {
            Column {
                RensatorWidgetsSingletons.titleLambda()
                // The subtitle keeps the theme subtitle style and only changes its color to the
                // secondary text color.
                Text(subtitle, style = AppTheme.typography.subtitle.copy(color = AppTheme.colors.textSecondary))
            }
        },
        leftIcon = { RensatorToolbarCloseButton(onCloseCLick) },
        actionContent = { RensatorToolbarActions(showActions, onShareClick, onDownloadClick) },
    )
}

@Composable
private fun RensatorToolbarCloseButton(onClick: () -> Unit) =
    IconButton(onClick = onClick, content = RensatorWidgetsSingletons.iconLambda)

@Composable
private fun RensatorToolbarActions(showActions: Boolean,
                                    onShareClick: () -> Unit,
                                    onDownloadClick: () -> Unit) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // When showActions is false the Row stays empty; when it is true, share is placed before
        // download.
        when {
            showActions -> {
                IconButton(onClick = onShareClick, content = RensatorWidgetsSingletons.subtitleLambda)
                IconButton(onClick = onDownloadClick, content = RensatorWidgetsSingletons.captionLambda)
            }
        }
    }
}
