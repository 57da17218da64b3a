/*
 * Renders a premise's company section from a view model that Koin supplies with the premise id as
 * its parameter. The UI state is collected as it changes, and nothing is drawn while the state has
 * an error or no data. Otherwise the company info is laid out above the document list. Company
 * details clicks go to the view model and phone taps go to the context's caller action. Documents
 * either open directly or go to the view model.
 */
package premise.company

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.ids.openFile
import app.ids.showCaller
import app.premise.company.CompanyInfo
import app.premise.company.PremiseDocumentsList
import com.beldevia.data.model.domain.premise_info.CompanySectionData
import com.beldevia.data.model.domain.premise_info.DocumentClickAction
import com.beldevia.data.model.domain.premise_info.PremiseDocument
import logging.Logger
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun showCompanySection(
    premiseId: String,
    viewModel: CompanySectionViewModel = koinViewModel { parametersOf(premiseId) }
) {
    val context = LocalContext.current

    // Files with a known url are opened directly, everything else goes to the view model
    fun onDocumentClicked(document: PremiseDocument) {
        val url = document.url
        // Both checks are needed, because an OPEN_FILE document without a url falls through to the
        // view model instead of opening.
        if (document.clickActionType == DocumentClickAction.OPEN_FILE && url != null) {
            openFile(context = context, fileUrl = url)
            return
        }
        viewModel.onDocumentClick(document)
    }

    val state = viewModel.uiState.collectAsState().value
    val data = state.data
    when {
        // In either case only a warning is logged and nothing is rendered, so the section stays
        // empty until data arrives without an error.
        state.hasError || data == null -> Logger.warn("Unexpected state of premise info company section: $state")
        else -> renderCompanySection(
            state.isLoading,
            data,
            onDocumentClick = ::onDocumentClicked,
            onCompanyClick = viewModel::onDetailsClicked,
            onPhoneClick = context::showCaller
        )
    }
}

@Composable
private fun renderCompanySection(
    isLoading: Boolean,
    data: CompanySectionData,
    onDocumentClick: (PremiseDocument) -> Unit,
    onCompanyClick: (String) -> Unit,
    onPhoneClick: (String) -> Unit
) {
    return Column(
        modifier = Modifier.padding(20.dp),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        CompanyInfo(
            isLoading = isLoading,
            name = data.name,
            address = data.address,
            logoUrl = data.logo,
            type = data.type,
            onDetailsClicked = remember(data.id) { { onCompanyClick(data.id) } },
            onCallClicked = remember(data.phone) { { data.phone?.let { onPhoneClick(it) } } }
        )
        PremiseDocumentsList(
            enabled = isLoading,
            documents = data.documents,
            onDocumentClicked = onDocumentClick
        )
    }
}
