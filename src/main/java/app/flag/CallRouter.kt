package app.flag

import app.bundle.FragmentScreen

/**
 * Navigation of this feature; app.navigation2.IntercomRouter implements it.
 */
interface CallRouter {
    fun openIntercomChat()

    fun intercomScreen(): FragmentScreen

    fun closeIntercomChat()
}
