package app.details

/**
 * Navigation of this feature; app.navigation5.DetailsNavigator implements it.
 */
interface ItemOpener {
    fun openItem(id: String)
}
