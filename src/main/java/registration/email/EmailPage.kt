package registration.email

import androidx.compose.runtime.Composable
import app.ui.visibility.Visibility
import email.composition.emailUi

class EmailPage(private val useCase: EmailFormPresenter) : Visibility {
    @Composable
    override fun render() {
        emailUi(useCase)
    }

    /**
     * The page is shown only for an owner who is not in add-object mode.
     */
    override val isVisible: Boolean
        get() = useCase.isOwnerEditable()
}
