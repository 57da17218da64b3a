package cell

/** The sizes of ButtonCell: a small cell has a smaller icon slot. */
enum class ButtonCellSize {
    SMALL,
    MEDIUM,
}
