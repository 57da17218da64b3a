/*
 * Holds an attachment's id and its uri, both as plain strings.
 */
package app.checklist.model

data class Attachment(
    val id: String,
    val uri: String
)
