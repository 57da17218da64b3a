/*
 * Models the rows of a settings screen as one sealed hierarchy, so a `when` over SettingsItem must
 * handle every subtype. Each subtype fixes its own `kind` number from 1 to 7, giving callers a
 * plain integer tag per row type. Five subtypes carry an `action` callback typed to the matching
 * SmartItem subclass, while InfoItem and ParamItem only display values.
 */
package app.smart.ui

import utils.VideoPlayer
import app.notification2.UiText

sealed class SettingsItem {

    /**
     * Declared in each subclass body rather than in its constructor, so it is left out of
     * data-class equals, hashCode and copy.
     */
    abstract val kind: Int

    /**
     * `player` is a var inside a data class, so reassigning it changes this row's equals and
     * hashCode.
     */
    data class VideoItem(
        val id: Long,
        val name: String,
        val url: String,
        var player: VideoPlayer?,
        val action: (SmartItem.VideoItem) -> Unit
    ) : SettingsItem() {
        override val kind = 1
    }

    data class ButtonListItem(
        val id: Long,
        val name: String,
        val buttons: List<SmartButtonUi>,
        val isReadOnly: Boolean,
        val action: (SmartItem.ButtonItem) -> Unit
    ) : SettingsItem() {
        override val kind = 2
    }

    data class InfoItem(
        val id: Long,
        val name: String,
        val title: String,
        val text: String,
        val isError: Boolean = false
    ) : SettingsItem() {
        override val kind = 3
    }

    data class ListItem(
        val id: Long,
        val name: String,
        val title: String,
        val values: List<ItemKey>,
        val value: String,
        val isReadOnly: Boolean,
        val action: (SmartItem.ListItem) -> Unit
    ) : SettingsItem() {
        override val kind = 4
    }

    /**
     * `max` comes before `min` in the constructor, so positional calls must pass the upper bound
     * first.
     */
    data class SliderItem(
        val id: Long,
        val name: String,
        val title: String,
        val max: Int,
        val min: Int,
        val value: Int,
        val measure: String,
        val isReadOnly: Boolean,
        val action: (SmartItem.SliderItem) -> Unit
    ) : SettingsItem() {
        override val kind = 5
    }

    data class SwitchItem(
        val id: Long,
        val name: String,
        val title: String,
        val isReadOnly: Boolean,
        val isValue: Boolean,
        val action: (SmartItem.SwitchItem) -> Unit
    ) : SettingsItem() {
        override val kind = 6
    }

    /**
     * Takes its title as UiText instead of a String, and has no name or action field.
     */
    data class ParamItem(
        val id: Long,
        val title: UiText,
        val text: String,
        val isError: Boolean = false
    ) : SettingsItem() {
        override val kind = 7
    }

}
