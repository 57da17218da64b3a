/*
 * Closed set of four destinations, so a when expression over them needs no else branch.
 */
package app.nav

sealed class NavDestination {
    object Primary : NavDestination()
    object Secondary : NavDestination()
    object Tertiary : NavDestination()
    object Quaternary : NavDestination()
}
