package zalmetor

/**
 * The help info page's texts (zalmetor/composition/HelpInfoUiKt.kt). Written from its calls (no
 * file held it).
 */
object FlowUtils {
    val helpInfoTitle: Int get() = R.string.help_info_title
    val helpInfoButton: Int get() = R.string.help_info_button
}
