package app.uikit.tags

/**
 * Where a tag puts its icon: none, before or after the text, or a hash sign before the text.
 */
enum class ChipIconStyle {
    NoIcon,
    WithStartIcon,
    WithEndIcon,
    WithHashTag,
}
