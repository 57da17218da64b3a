package app.fragment.screen

/**
 * Navigation of this feature; app.navigation2.ProfileRouter implements it.
 */
interface ProfileEditorOpener {
    fun openProfileEditor()
}
