package ui.report

/**
 * String ids of the report sections (blocks, income, debt, stats).
 */
object IncomeStringIds {
    val report_blocks_title = R.string.report_blocks_title
    val title = R.string.income_section_title
    val subtitle = R.string.income_section_subtitle
    val balanceLabel = R.string.income_balance_label
    val incomeButtonText = R.string.income_button_text
    val labelPrefix = R.string.income_label_prefix
    val labelSuffix = R.string.income_label_suffix
    val debtShadowCard = R.string.debt_shadow_card
    val profile_stats_meanRating_change = R.string.profile_stats_mean_rating_change
    val explainTitle = R.string.explain_title
    val explainHeading = R.string.explain_heading
    val explainCheckFirst = R.string.explain_check_first
    val explainCheckSecond = R.string.explain_check_second
    val explainCheckThird = R.string.explain_check_third
    val explainVote = R.string.explain_vote
}
