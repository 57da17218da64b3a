package app.navigation2

import app.navapi.NavigationApi
import navigation4.RootNavigator

/**
 * Declares the NavigationApi implementation around the root navigator. It has no members of its
 * own in this class body.
 */
class NavigationRouter2(private val navigator: RootNavigator) : NavigationApi
