/*
 * Answers a string callback by setting a TelbeRiaFactory screen, built from the received company
 * id, on the root navigator.
 */
package app.navigation2

import app.callbacks.StringCallback
import navigation4.RootNavigator
import telberia.TelbeRiaFactory

class CompanyRouter(
    private val navigator: RootNavigator,
) : StringCallback {

    override fun onResult(companyId: String) {
        navigator.setScreen(TelbeRiaFactory(companyId))
    }
}
