/*
 * Holds a device button's optional title and image and its action URL.
 */
package app.smart.ui

data class SmartButtonUi(
    val title: String?,
    val image: String?,
    val actionUrl: String
)
