/*
 * Defines the user actions sent back through the mapper's actionCallback. Each variant carries the
 * signal id and name plus its result value or URL.
 */
package app.smart.ui

sealed class SmartItem {
    data class SliderItem(
        val id: Long,
        val name: String,
        val result: Int
    ) : SmartItem()

    data class ButtonItem(
        val id: Long,
        val name: String,
        val actionUrl: String
    ) : SmartItem()

    data class ListItem(
        val id: Long,
        val name: String,
        val result: Long
    ) : SmartItem()

    data class VideoItem(
        val id: Long,
        val name: String,
        val url: String
    ) : SmartItem()

    data class SwitchItem(
        val id: Long,
        val name: String,
        val title: String,
        val result: Boolean
    ) : SmartItem()
}
