package ui.checkbox

/**
 * The side of the row the checkbox sits on.
 */
enum class RowAlignment {
    START,
    END,
}

/**
 * The kinds of checkbox rows; each sets the row's vertical padding (CheckboxLayout.paddingForType).
 */
enum class CheckboxVariant {
    DEFAULT,
    WITH_PRICE,
    WITH_ICON,
}
