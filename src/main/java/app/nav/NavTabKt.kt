/*
 * Gives the tab's position in declaration order; for example, REQUESTS gives 2.
 */
package app.nav

fun NavTab.indexOfTab() = NavTab.entries.indexOf(this)
