/*
 * Builds the addition requests section: it resolves the approval view model for a company, reads
 * its current state and gives ListEventsHandler a refresh callback.
 */
package ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import app.requests.approval.ListEventsHandler
import app.requests.approval.RequestApprovalViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import premise.state.SectionData

@Composable
fun initAdditionRequestsSection(companyId: String?): SectionData<*, *> {
    // Keyed on companyId, so a different id yields new Koin parameters, and null is passed through
    // as is.
    val params = remember(companyId) {
        { parametersOf(companyId) }
    }
    val viewModel = koinViewModel<RequestApprovalViewModel>(parameters = params)
    val state = viewModel.state.collectAsState().value
    val onRefresh = remember(viewModel) {
        { viewModel.refresh() }
    }
    ListEventsHandler(onRefresh)

    return SectionData(viewModel, state)
}
