/*
 * Represents the outcome of picking a registration attachment as one of three sealed cases, so a
 * when over it can be exhaustive.
 */
package com.beldevia.data.model.domain.authentication

import android.net.Uri

sealed class RegistrationInternalFileResponse {
    data class FileNotReceived(val name: String = "") : RegistrationInternalFileResponse()
    data class FileToBig(val name: String = "") : RegistrationInternalFileResponse()
    data class FileReceived(
        val uri: Uri,
        val name: String? = null,
        val size: Int? = null,
    ) : RegistrationInternalFileResponse()
}
