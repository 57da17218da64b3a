package support

import app.bundle.FragmentScreen
import app.tabs2.ContentTabFragment

/**
 * The support section, as the main menu's router opens it (app.navigation2.MainRouter.openSupport).
 * No file held it: it is the global navigation's support screen (GlobalNavigationImpl.getSupportScreen),
 * the news list of app.tabs2.ContentTabFragment.
 */
val SupportScreen: FragmentScreen = ContentTabFragment.INSTANCE
