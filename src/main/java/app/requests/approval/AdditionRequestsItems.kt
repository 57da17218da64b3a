/*
 * Adds a section of pending user-addition requests to a lazy list, taking the view model and list
 * state from the section data. Each request is drawn as a row with an avatar, the applicant's
 * details and accept/reject buttons. The accept button asks the view model to open a chat, and the
 * reject button asks it to show a confirmation dialog. A separate composable runs a callback
 * whenever its hosting lifecycle sends ON_CREATE.
 */
package app.requests.approval

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.beldevia.data.model.domain.premise_users.UserAdditionRequest
import app.network3.FormatUtils.formatPhoneNumber
import premiseusers.R
import premise.state.SectionData
import app.uikit.ComposeTextContainer
import ui.ApplicantAvatar
import ui.ApplicantInfo
import ui.RequestActionButtons
import ui.titledList
import uikit.composition.HeightSpacer
import uikit.composition.WidthSpacer
import app.notification2.UiText

fun LazyListScope.additionRequestsItems(sectionData: SectionData<*, *>) {
    // Both casts are unchecked, so a section carrying another view model or state type throws
    // ClassCastException here rather than rendering.
    val viewModel = sectionData.viewModel as RequestApprovalViewModel
    val state = sectionData.state as AdditionRequestsListState
    val requests = state.requests
    // Top padding of 20dp plus 20dp on each side, passed to titledList; the items get their own
    // 20dp horizontal padding separately.
    val contentPadding = Modifier.padding(top = 20.dp).padding(horizontal = 20.dp)
    // The accept callback becomes openChat with the formatted name string, and the delete callback
    // becomes a reject confirmation dialog built from three string resources.
    val itemContent: @Composable (UserAdditionRequest) -> Unit = { request ->
        AdditionRequestItem(
            PaddingValues(horizontal = 20.dp),
            request,
            { requestId, name, phone ->
                viewModel.openChat(requestId, ComposeTextContainer.StringContainer(name), phone)
            },
            { requestId ->
                viewModel.showConfirmDialog(
                    requestId,
                    UiText.Resource(R.string.reject_request_title),
                    UiText.Resource(R.string.reject_request_message),
                    UiText.Resource(R.string.reject_request_confirm)
                )
            }
        )
    }
    // The section is skipped entirely when the list is empty and not loading; hasError is not read
    // here, so an error with no items also shows nothing.
    if (requests.isNotEmpty() || state.isLoading) {
        titledList(state.isLoading, contentPadding, requests, itemContent)
    }
}

@Composable
private fun AdditionRequestItem(
    contentPadding: PaddingValues,
    request: UserAdditionRequest,
    onApprove: (String, String, String) -> Unit,
    onDelete: (String) -> Unit
) {
    val requestId = request.id
    val requestorFullName = request.requestorFullName
    // A null phone stays null, and orEmpty below turns it into an empty string, both in the
    // displayed label and in the chat callback.
    val phoneNumber = request.requestorPhone?.let { it.formatPhoneNumber() }
    val requestorFullNameString =
        stringResource(
            R.string.requestor_name_and_phone,
            requestorFullName,
            phoneNumber.orEmpty()
        )
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(contentPadding),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        ApplicantAvatar(
            photoUrl = request.requestorPhoto,
            name = request.requestorName,
            surname = request.requestorSurname
        )
        WidthSpacer(12.dp)
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ApplicantInfo(
                name = requestorFullName,
                phone = request.requestorPhone
            )
            HeightSpacer(8.dp)
            RequestActionButtons(
                onAcceptClicked = { onApprove(requestId, requestorFullNameString, phoneNumber.orEmpty()) },
                onRejectClicked = { onDelete(requestId) }
            )
        }
    }
}

@Composable
fun ListEventsHandler(onCreate: () -> Unit) {
    // The latest onCreate is held in updated state, so an observer registered earlier still calls
    // the newest lambda after recomposition.
    val currentOnCreate by rememberUpdatedState(newValue = { onCreate() })
    val lifecycleOwner by rememberUpdatedState(LocalLifecycleOwner.current)
    // Keyed on the owner, so a new lifecycle owner disposes the old observer and registers a fresh
    // one.
    DisposableEffect(lifecycleOwner) {
        val lifecycle = lifecycleOwner.lifecycle
        // Create an event observer that calls onCreate upon getting an ON_CREATE event
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                // A newly added observer is brought up to the owner's current state, so ON_CREATE
                // is also delivered when the owner was already created.
                Lifecycle.Event.ON_CREATE -> currentOnCreate()
                else -> Unit
            }
        }
        // Add the observer to the lifecycle
        lifecycle.addObserver(observer)
        // Remove the observer when the effect leaves the Composition
        onDispose { lifecycle.removeObserver(observer) }
    }
}
