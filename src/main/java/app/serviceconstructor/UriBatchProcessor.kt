/*
 * Screens a batch of selected file URIs, adds each one that passes checkUri and isAllowed to the
 * view model's selected files, and reports at most one problem afterwards. A camera URI is
 * resolved to a file path, which is also kept in tempFiles; any other URI is used as its string
 * form.
 */
package app.serviceconstructor

import android.net.Uri
import ui.state.Event

internal class UriBatchProcessor(
    private val uriList: List<Uri>,
    private val viewModel: ServiceConstructorViewModel,
    private val fromCamera: Boolean,
    private val requestCode: ActivityRequestCode,
    private val text: String,
) {

    suspend fun run() {
        var errorLimit = 0
        var errorType = 0
        var warningType = 0

        uriList.forEach { uri ->
            val path = if (fromCamera) {
                viewModel.fetchFilePath(uri)?.also { viewModel.tempFiles.add(it) }
            } else uri.toString()

            when {
                // A camera URI whose path cannot be resolved counts toward the limit error.
                path == null -> errorLimit++

                viewModel.allowedFilesRepository.checkUri(path) -> {
                    if (viewModel.allowedFilesRepository.isAllowed(path)) {
                        viewModel.addSelectedFile(Uri.parse(path), requestCode, text)
                    } else {
                        errorType++
                    }
                }

                else -> warningType++
            }
        }

        when {
            // Only the highest-priority problem is shown: one unresolved path plus two rejected
            // files calls just showMaxLimitError(1).
            errorLimit != 0 -> viewModel.showMaxLimitError(errorLimit)
            errorType != 0 -> viewModel.eventsLiveData.value = Event(FileCheckEvent.Error)
            warningType != 0 -> viewModel.eventsLiveData.value = Event(FileCheckEvent.Warning)
        }
    }
}
