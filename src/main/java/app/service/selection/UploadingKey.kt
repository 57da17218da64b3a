/*
 * Identifies one file upload by its block and file path.
 */
package app.service.selection

data class UploadingKey(val blockId: String, val filePath: String)
