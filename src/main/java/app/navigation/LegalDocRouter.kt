/*
 * Opens a legal document by wrapping its uuid in LegalDocRoute.UUID, always with false as the
 * second argument.
 */
package app.navigation

import gallenex.LegalDocActions
import com.beldevia.data.model.domain.legal_docs.LegalDocRoute
import legaldoc.LegalDocScreen
import routing.AppNavigator

class LegalDocRouter(private val navigator: AppNavigator) : LegalDocActions {

    override fun openDocument(uuid: String) {
        navigator.navigateTo(LegalDocScreen(LegalDocRoute.UUID(uuid, false)))
    }
}
