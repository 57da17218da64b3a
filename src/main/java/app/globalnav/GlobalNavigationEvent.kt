package app.globalnav

import app.nav.NavDestination
import ui.state.Event

/**
 * A one-shot request to move the main pager to a destination (MainNavigator.observe); PagerFragment
 * hands its content to MainNavigationViewModel.handleEvent once.
 */
class GlobalNavigationEvent(destination: NavDestination) : Event<NavDestination>(destination)
