package ui.report

/**
 * Image ids of the income section.
 */
object ImageIds {
    val income = R.drawable.report_ic_income
}
