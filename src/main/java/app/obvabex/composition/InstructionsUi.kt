/*
 * Shows a PDF file full-screen above a bottom bar with an acknowledgement checkbox and a Next
 * button. The caller owns the checked state and the click handlers, so these composables only
 * display the state and report clicks.
 */
package app.obvabex.composition

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.button.ButtonSize
import app.button.textButtonWithBadge
import com.github.barteksc.pdfviewer.PDFView
import app.obvabex.ui.R
import ui.checkbox.BaseCheckbox
import ui.theme2.AppTheme
import uikit.composition.HeightSpacer
import java.io.File

@Composable
fun Instructions(
    file: File,
    checked: Boolean,
    onCheckboxClicked: () -> Unit,
    onNextClicked: () -> Unit
) {
    // The content padding from the Scaffold keeps the PDF from being drawn under the bottom bar.
    Scaffold(
        content = { padding ->
            AndroidView(
                modifier = Modifier.fillMaxSize().padding(padding),
                factory = { context -> createPdfView(file, context) }
            )
        },
        bottomBar = { Buttons(checked, onCheckboxClicked, onNextClicked) }
    )
}

/**
 * The Next button is enabled exactly when checked is true, so the caller must flip that state in
 * onCheckboxClicked before Next can be pressed.
 */
@Composable
private fun Buttons(
    checked: Boolean,
    onCheckboxClicked: () -> Unit,
    onNextClicked: () -> Unit
) = Column(
    modifier = Modifier
        .fillMaxWidth()
        .background(AppTheme.colors.background)
        .padding(horizontal = 20.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally
) {
    HeightSpacer(16.dp)

    // checkbox
    BaseCheckbox(
        modifier = Modifier,
        title = stringResource(R.string.instructions_checkbox),
        checked = checked,
        onCheckedChange = onCheckboxClicked
    )

    HeightSpacer(16.dp)

    // Next text button
    textButtonWithBadge(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(R.string.next),
        enabled = checked,
        size = ButtonSize.LARGE,
        onClick = onNextClicked
    )

    HeightSpacer(20.dp)
}

/**
 * AndroidView runs this factory once, and no update block is given, so a different file passed on
 * recomposition is not loaded into the existing view.
 */
private fun createPdfView(file: File, context: Context): PDFView =
    PDFView(context, null).apply {
        fromFile(file)
            .load()
    }
