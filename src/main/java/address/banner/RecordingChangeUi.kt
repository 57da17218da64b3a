package address.banner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.button.LinkButton
import app.recording.RecordingTicketViewModel
import com.beldevia.strana_android.R
import components.Toolbar
import ui.theme2.AppTheme
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * The recording change page that `RecordingChangeFragment` shows (no file held it): the recording's
 * title, date, office and premise ([AddressBanner]) from [RecordingTicketViewModel]'s state, with its
 * actions (back, the office or premise on the map, another date, cancel after [CancelBottomSheet]);
 * [Shimmer] while it loads.
 */
object RecordingChangeUi {

    @Composable
    fun RecordingChangeScreen(viewModel: RecordingTicketViewModel) {
        val state by viewModel.stateFlow.collectAsStateWithLifecycle()
        val data = state.data
        var askCancel by remember { mutableStateOf(false) }
        Scaffold(
            topBar = {
                Toolbar(title = data?.title, onBackClick = viewModel::handleClose, isLoading = state.isLoading)
            }
        ) { padding ->
            if (data == null) {
                if (state.isLoading) Shimmer(padding)
            } else {
                Column(
                    // Scrolled, so the address banner's fillMaxSize leaves the buttons below their height.
                    modifier = Modifier.padding(padding).verticalScroll(rememberScrollState()).padding(20.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    val date = SimpleDateFormat("d MMMM HH:mm", Locale.getDefault())
                        .apply { timeZone = TimeZone.getTimeZone(data.timeZone) }.format(data.date)
                    Text(date, style = AppTheme.typography.title, color = AppTheme.colors.textPrimary)
                    AddressBanner(
                        officeInfo = data.office,
                        nortaVia = data.premise,
                        onOfficeClicked = { viewModel.openOfficeOnMap(R.drawable.ic_click_marker) },
                        onPremiseClicked = { viewModel.openPremiseOnMap(R.drawable.ic_click_marker) },
                    )
                    LinkButton(text = stringResource(R.string.recording_change_add_to_calendar), enabled = !state.pendingLoading) {
                        viewModel.addToCalendar()
                    }
                    if (askCancel) {
                        CancelBottomSheet(
                            isLoading = state.pendingLoading,
                            onDeleteClick = { viewModel.cancelRecording() },
                            onCloseClick = { askCancel = false },
                        )
                    } else {
                        LinkButton(text = stringResource(R.string.recording_change_cancel), enabled = !state.pendingLoading) {
                            askCancel = true
                        }
                    }
                }
            }
        }
    }
}
