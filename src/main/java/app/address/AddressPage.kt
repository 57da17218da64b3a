package app.address

import androidx.compose.runtime.Composable
import app.registration.address.AddressScreen
import app.ui.visibility.Visibility

class AddressPage(
    private val useCase: AddressPresenter,
) : Visibility {

    @Composable
    override fun BindUi() {
        AddressScreen(useCase)
    }

    /**
     * Always visible; no condition here hides the address page.
     */
    override fun isVisible() = true
}
