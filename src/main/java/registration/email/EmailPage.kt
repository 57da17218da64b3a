/*
 * Shows the email screen for the presenter and reports the page as visible only in the OWNER
 * scenario outside add-object mode.
 */
package registration.email

import androidx.compose.runtime.Composable
import app.ui.visibility.Visibility
import email.composition.showEmailScreen

class EmailPage(private val useCase: EmailFormPresenter) : Visibility {
    @Composable
    override fun BindUi() {
        showEmailScreen(useCase)
    }

    override fun isVisible(): Boolean =
        useCase.isOwnerEditable()
}
