package app.phonedirectory.data

import com.beldevia.data.model.domain.phone_directory.PhoneDirectory

/** A company's phone directory by the company's id (PhoneDirectoryRepository reads it from the client API). */
interface PhoneDirectorySource {
    suspend fun fetch(filter: String): PhoneDirectory
}
