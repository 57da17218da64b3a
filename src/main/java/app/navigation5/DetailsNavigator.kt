package app.navigation5

import telvazo.TelvaZoScreen
import app.details.ItemOpener
import navigation4.RootNavigator

/**
 * Every item id opens as a TelvaZoScreen. No other destination is reachable from here.
 */
internal class DetailsNavigator(
    private val navigator: RootNavigator,
) : ItemOpener {

    override fun openItem(id: String) {
        navigator.setScreen(TelvaZoScreen(id))
    }
}
