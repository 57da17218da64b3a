package address.banner

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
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

/**
 * The recording change page that `RecordingChangeFragment` shows (no file held it): the recording's
 * title, date, office and premise from [RecordingTicketViewModel]'s state, with its actions (back,
 * the office or premise on the map, add to the calendar, cancel).
 */
object RecordingChangeUi {

    @Composable
    fun RecordingChangeScreen(viewModel: RecordingTicketViewModel) {
        val state by viewModel.stateFlow.collectAsStateWithLifecycle()
        val data = state.data
        Scaffold(
            topBar = {
                Toolbar(title = data?.title, onBackClick = viewModel::handleClose, isLoading = state.isLoading)
            }
        ) { padding ->
            if (data != null) {
                Column(
                    modifier = Modifier.padding(padding).padding(20.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    val date = SimpleDateFormat("d MMMM HH:mm", Locale.getDefault()).format(data.date)
                    Text(date, style = AppTheme.typography.title, color = AppTheme.colors.textPrimary)
                    Text(
                        data.office.address,
                        modifier = Modifier.clickable { viewModel.openOfficeOnMap(R.drawable.ic_click_marker) },
                        style = AppTheme.typography.body,
                        color = AppTheme.colors.textAccent,
                    )
                    Text(
                        data.premise.address,
                        modifier = Modifier.clickable { viewModel.openPremiseOnMap(R.drawable.ic_click_marker) },
                        style = AppTheme.typography.body,
                        color = AppTheme.colors.textSecondary,
                    )
                    LinkButton(text = stringResource(R.string.recording_change_add_to_calendar), enabled = !state.pendingLoading) {
                        viewModel.addToCalendar()
                    }
                    LinkButton(text = stringResource(R.string.recording_change_cancel), enabled = !state.pendingLoading) {
                        viewModel.cancelRecording()
                    }
                }
            }
        }
    }
}
