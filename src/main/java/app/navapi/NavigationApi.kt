package app.navapi

/**
 * The navigation API app.navigation2.NavigationRouter2 implements; that class declares no members, and no
 * file of the tree defined this interface or calls it, so it has none.
 */
interface NavigationApi
