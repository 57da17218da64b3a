package ui.report

/**
 * Icon ids of the debt section.
 */
object ReportIcons {
    val debtShadowCardIcon = R.drawable.report_ic_debt_shadow_card
}
