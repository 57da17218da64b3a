/*
 * Implements IntercomActions: the open methods push intercom screens onto the injected
 * RootNavigator, back pops it, and canShowNotifications asks CheckNotificationCoordinator instead
 * of navigating.
 */
package app.navigation2

import app.checknotification.CheckNotificationCoordinator
import com.beldevia.data.model.domain.lorratec.IntercomV2
import intercom.actions.IntercomActions
import intercom.main.IntercomMainScreen
import intercom.settings.IntercomSettingsScreen
import navigation4.RootNavigator
import ui.intercom.IntercomFragmentProvider

class IntercomRouter2(
    private val navigator: RootNavigator,
    private val checkNotificationHelper: CheckNotificationCoordinator,
) : IntercomActions {
    override fun openIntercomMain() {
        // IntercomMainScreen and IntercomSettingsScreen are passed as objects rather than
        // constructed, since they take no arguments.
        navigator.setScreen(IntercomMainScreen)
    }

    override fun openIntercom(intercom: IntercomV2) {
        // Each call builds a fresh provider for the given intercom.
        navigator.setScreen(IntercomFragmentProvider(intercom))
    }

    override fun openIntercomSettings() {
        navigator.setScreen(IntercomSettingsScreen)
    }

    override fun canShowNotifications(): Boolean = checkNotificationHelper.areNotificationsEnabled()

    override fun back() {
        navigator.goBack()
    }
}
