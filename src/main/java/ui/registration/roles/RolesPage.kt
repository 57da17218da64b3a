/*
 * Shows the role selection screen by handing the presenter to the Roles composable; the page
 * always reports itself visible.
 */
package ui.registration.roles

import androidx.compose.runtime.Composable
import app.ui.visibility.Visibility
import roles.composition.Roles

class RolesPage(
    private val useCase: RolesPresenter,
) : Visibility {

    @Composable
    override fun BindUi() {
        Roles(useCase)
    }

    override fun isVisible(): Boolean = true
}
