/*
 * Holds a screen's loading flag, its title and an optional file.
 */
package app.screenstate

import java.io.File

data class ScreenState(
    val isLoading: Boolean,
    val screenTitle: String,
    val data: File? = null,
)
