/*
 * Shows the contact data form as a page that is visible only while the presenter reports the form
 * as editable. The layout is chosen from the current screen orientation.
 */
package app.registration.contacts

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import app.registration.contactdata.ContactData
import app.registration.contactdata.ContactDataLand
import app.ui.visibility.Visibility

class ContactDataPage(private val useCase: ContactFormPresenter) : Visibility {

    @Composable
    override fun BindUi() {
        // Reading the configuration here makes the UI recompose when it changes, so rotating the
        // screen switches layouts.
        val config = LocalConfiguration.current
        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ContactDataLand(useCase)
        } else {
            // Portrait and any other non-landscape orientation use this layout.
            app.registration.contactdata.ContactData(useCase)
        }
    }

    override fun isVisible(): Boolean =
        useCase.isEditable()
}
