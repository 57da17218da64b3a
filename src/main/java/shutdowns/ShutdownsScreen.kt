package shutdowns

import app.fragments3.HomeFragmentRoute
import com.github.terrakok.cicerone.Screen

/**
 * The shutdowns list screen, a single shared route.
 */
val ShutdownsScreen: Screen = HomeFragmentRoute.INSTANCE
