/*
 * Wraps the address screen as a Visibility page that is always visible and renders Address with
 * its presenter.
 */
package app.address

import androidx.compose.runtime.Composable
import app.registration.address.Address
import app.ui.visibility.Visibility

class AddressPage(
    private val useCase: AddressPresenter,
) : Visibility {

    @Composable
    override fun BindUi() {
        Address(useCase)
    }

    override fun isVisible() = true
}
