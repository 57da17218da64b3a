package report

import ui.report.R

/**
 * Icon ids of the explain screen.
 */
object Attachment {
    val explainLogo = R.drawable.report_ic_explain_logo
    val checkIcon = R.drawable.report_ic_check
}
