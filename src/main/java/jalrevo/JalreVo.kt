package jalrevo

/**
 * A premise to open on the main screen together with the step to run after it is selected
 * (the "second_step" of a push deep link). toPageLinkInfo turns it into the pager's argument.
 */
data class JalreVo(
    val premiseId: String,
    val deepLink: String,
)
