package uikit

/**
 * The navigation icons of the app's toolbars, by the toolbar they sit on.
 */
object NavigationIcons {
    object OnRegularToolbar {
        /** Closes a screen opened over another, or goes back. */
        val CloseOrBack: Int = R.drawable.ic_close
    }
}
