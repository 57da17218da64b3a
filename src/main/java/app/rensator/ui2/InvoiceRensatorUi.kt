/*
 * Shows a document's rensator as a PDF preview with close, share and download actions, or a
 * shimmer while the view model is loading. RensatorViewModel's state decides which of the two is
 * drawn. The download action starts exportFile in a coroutine tied to this composable. Before
 * Android Q it first asks DocsApi for the write-storage permission, then calls saveRensator and
 * reports the boolean result as a toast. Toast texts are resolved during composition so the
 * coroutine needs no Compose context.
 */
package app.rensator.ui2

import android.Manifest
import android.content.Context
import android.os.Build
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ids.showToast
import app.logging.Logger2
import permissions.isGranted
import app.rensator.ui.RensatorViewModel
import app.resources.R
import com.beldevia.data.model.domain.Document
import docs.api.DocsApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.androidx.compose.getViewModel
import org.koin.androidx.compose.inject
import org.koin.core.parameter.parametersOf
import java.io.File
import java.util.Date

@Composable
fun InvoiceRensatorUi(
    document: Document,
    rensatorDate: Date,
    onShareClick: (Context, File) -> Unit,
) {
    // The document and date go to the view model through Koin parameters, so it is built for this
    // exact document and date.
    val viewModel = getViewModel<RensatorViewModel>(
        parameters = { parametersOf(document, rensatorDate) }
    )
    // Each new state triggers recomposition, and collection pauses while the lifecycle is below
    // STARTED.
    val state = viewModel.state.collectAsStateWithLifecycle().value
    val context = LocalContext.current

    // Resolved only when the storage permission has to be requested
    val permissionManager = inject<DocsApi>()
    val scope = rememberCoroutineScope()
    // Both strings are read here because stringResource only works in composition, not inside the
    // launched coroutine.
    val successSaving = stringResource(R.string.invoiceSaved)
    val fail = stringResource(R.string.invoiceNotSaved)

    // True below API 29, and exportFile receives its negation: API 28 takes the permission path,
    // while API 29 and above save directly.
    val needPermission = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q

    if (state.isLoading) {

        showShimmer(
            subtitle = state.screenTitle,
            onClose = viewModel::cancelRensator
        )

    } else {
        when (val content = state.data) {

            // Neither loading nor holding a file draws nothing on screen and only records the
            // state for diagnosis.
            null -> Logger2.record("Incorrect state of rensator screen! State = $state")

            else -> Content(
                file = content,
                title = state.screenTitle,
                onCloseClick = viewModel::cancelRensator,
                onShareClick = { onShareClick(context, content) },
                onExportClick = {
                    exportFile(
                        scope = scope,
                        isQOrLater = !needPermission,
                        bar = viewModel,
                        context = context,
                        fail = fail,
                        successSaving = successSaving,
                        permissionManager = permissionManager,
                    )
                },
                onLoadError = viewModel::handleError,
            )
        }
    }
}

@Composable
private fun Content(
    title: String,
    file: File,
    onCloseClick: () -> Unit,
    onShareClick: () -> Unit,
    onExportClick: () -> Unit,
    onLoadError: (Throwable) -> Unit,
) {
    Scaffold(
        contentWindowInsets = WindowInsets.systemBars,
        topBar = {
            RensatorToolbar(
                subtitle = title,
                showActions = true,
                onCloseCLick = onCloseClick,
                onShareClick = onShareClick,
                onDownloadClick = onExportClick
            )
        }
    ) {
        PdfViewBody(
            paddingValue = it,
            file = file,
            handleErrorAction = onLoadError
        )
    }
}

/**
 * Saves the rensator and reports the outcome as a toast, asking for the storage permission first
 * only when isQOrLater is false.
 */
private fun exportFile(
    scope: CoroutineScope,
    isQOrLater: Boolean,
    bar: RensatorViewModel,
    context: Context,
    successSaving: String,
    fail: String,
    permissionManager: Lazy<DocsApi>,
) {
    // rememberCoroutineScope cancels this job when the screen leaves composition, which can
    // interrupt a save or a pending permission request.
    scope.launch {
        when (isQOrLater) {
            true -> showStatusMessage(bar, context, successSaving, fail)
            false -> checkStoragePermission(context, fail, permissionManager, bar, successSaving)

        }
    }
}

private suspend fun checkStoragePermission(
    context: Context,
    fail: String,
    permissionManager: Lazy<DocsApi>,
    bar: RensatorViewModel,
    successSaving: String,
) {
    // Reading value here is the first access to the Lazy, so DocsApi is resolved only on this
    // pre-Q path.
    val permissionResult = permissionManager.value.requestPermission(
        permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    // A denied permission shows the failure toast without attempting a save.
    if (!permissionResult.isGranted()) {
        context.showToast(fail)
    } else {
        showStatusMessage(
            bar = bar,
            context = context,
            successSaving = successSaving,
            fail = fail
        )
    }
}

private suspend fun showStatusMessage(
    bar: RensatorViewModel,
    context: Context,
    successSaving: String,
    fail: String,
) {
    // The save result alone picks the toast: true gives the saved message, false the not-saved
    // one.
    when (bar.saveRensator()) {
        true -> context.showToast(successSaving)
        false -> context.showToast(fail)
    }
}
