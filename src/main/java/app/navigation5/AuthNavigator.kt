/*
 * Routes the result of a status callback to a screen: success opens the phone menu, remote only
 * outside debug builds, and an error reopens the phone flow for that number.
 */
package app.navigation5

import app.callbacks3.StatusListener
import app.chat.api.PhoneFlowScreen
import app.config2.ConfigsProvider
import app.phone.PhoneMenuScreen
import navigation4.RootNavigator

internal class AuthNavigator(
    private val navigator: RootNavigator,
    private val buildConfigsProvider: ConfigsProvider,
) : StatusListener {

    override fun onSuccess() {
        val chatbotRemote = !buildConfigsProvider.isDebugBuild()
        val screen = PhoneMenuScreen(chatbotRemote)
        navigator.presentScreen(screen)
    }

    override fun onError(phone: String) {
        navigator.presentScreen(PhoneFlowScreen(phone))
    }
}
