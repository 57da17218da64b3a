/*
 * Invoking it uploads the stored URI through the view model with the stored request code.
 */
package app.serviceconstructor

import android.net.Uri

internal class UriProcessingAction(
    private val viewModel: ServiceConstructorViewModel,
    private val uri: Uri,
    private val requestCode: ActivityRequestCode,
) {

    suspend operator fun invoke() = viewModel.uploadUri(uri, requestCode)
}
