/*
 * Holds one lock object's id, display name and current key status, for the screen.
 */
package solmetia

data class ObjectStatusUi(
    val id: String,
    val name: String,
    val statusType: KeyStatusType
)
