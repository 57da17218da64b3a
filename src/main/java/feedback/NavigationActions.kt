package feedback

/**
 * Navigation of this feature; app.navigation2.NavigationRouter implements it.
 */
interface NavigationActions {
    fun goBack()

    fun openHistory()

    fun openTag(tag: String)
}
