/*
 * Shows the documents screen through its presenter, and only for users in the owner scenario.
 */
package documents

import androidx.compose.runtime.Composable
import app.ui.visibility.Visibility
import registration.documents.composition.documents

class DocumentsPage(
    private val useCase: DocumentsPresenter
) : Visibility {

    @Composable
    override fun BindUi() {
        documents(useCase)
    }

    override fun isVisible(): Boolean = useCase.isOwner()
}
