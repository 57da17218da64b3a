package app.insets

/** An edge of a view that window insets or an anchor's size pad. */
enum class InsetsEdge {
    LEFT,
    TOP,
    RIGHT,
    BOTTOM,
}
