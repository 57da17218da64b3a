/*
 * Lock record with an id and nested metadata; serialNumber may be null.
 */
package com.beldevia.data.model.db

data class LockDb(
    val lockId: String,
    val metadata: MetadataDb,
    val serialNumber: String?,
)
