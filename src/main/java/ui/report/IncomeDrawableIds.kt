package ui.report

/**
 * Drawable ids of the report blocks section.
 */
object IncomeDrawableIds {
    val ic_cell_trailing = R.drawable.ic_chevron_right
}
