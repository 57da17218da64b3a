/*
 * Holds an optional phone directory and whether loading is underway.
 */
package phonedirectory

import com.beldevia.data.model.domain.phone_directory.PhoneDirectory

data class PhoneDirectoryState(
    val directory: PhoneDirectory? = null,
    val loading: Boolean = false
)
