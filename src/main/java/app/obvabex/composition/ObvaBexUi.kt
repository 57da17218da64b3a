/*
 * Shows a three-step issuing flow as a scaffold with a toolbar and an animated body, driven by the
 * view model's UI state. ObvaBexPagerUi reads the state and turns the current step into a 1-based
 * number for the subtitle. It passes view-model methods down to Content as callbacks. Content
 * moves the progress bar and swaps in each step's screen, which appears only when that step's data
 * is non-null.
 */
package app.obvabex.composition

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.obvabex.ui.R
import app.obvabex.ui.RecordingViewModel
import issuing.state.OnboardingStep
import issuing.state.StateScreen
import java.io.File
import androidx.compose.foundation.layout.systemBars
import uikit.composition.StageProgressBar
import uikit.composition.toolBarWithTitles
import ui.theme2.AppTheme

@Composable
fun ObvaBexPagerUi(viewModel: RecordingViewModel) {

    // Reading value here makes this composable recompose whenever the collected state changes.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val state = uiState.value
    // pdfFileState comes from a second collection of the same flow; when it is null, Content shows
    // nothing for the Instructions step.
    val pdfFile = viewModel.uiState.collectAsStateWithLifecycle().value.pdfFileState

    // The when is exhaustive, so a new OnboardingStep must be mapped here and again in Content;
    // for example, ApplicationKeys formats the subtitle with 2 and 3.
    val index: Int = when (state.step) {
        OnboardingStep.Instructions -> 1
        OnboardingStep.ApplicationKeys -> 2
        OnboardingStep.RecordCompleted -> 3
    }

    // The back icon goes to the previous step rather than leaving, while the close icon calls
    // navigateBack.
    Scaffold(
        contentWindowInsets = WindowInsets.systemBars,
        topBar = {
            val toolbarTitle = stringResource(id = R.string.issuing_keys_title)
            val toolbarSubtitle = stringResource(id = R.string.issuing_keys_step_counter, index, 3)
            toolBarWithTitles(
                title = toolbarTitle,
                subtitle = toolbarSubtitle,
                startIcon = R.drawable.ic_back,
                endIcon = R.drawable.ic_close,
                onStartIconClick = viewModel::previousStep,
                onEndClick = viewModel::navigateBack,
            )
        },
    ) { paddingValues ->
        val defaultIndex = AppTheme.images.mapMarker
        // The theme image is read here and captured by both map callbacks, which are wrapped in
        // lambdas because those view-model methods take an argument.
        Content(
            paddingValues = paddingValues,
            onDateClick = viewModel::returnSelectedData,
            state = state,
            onSaveClick = { viewModel.createRecording() },
            onCloseClick = viewModel::navigateBack,
            onSelectIndex = { viewModel.openMap(defaultIndex) },
            onDeselectIndex = { viewModel.openMapWithImage(defaultIndex) },
            checkedInstructions = state.isCheckedInstructions,
            onCheckboxClick = viewModel::toggleFlag,
            onNextClick = viewModel::showApplicationKeys,
            onOpenRecordScreen = viewModel::openTicket,
            onViewImageClick = viewModel::openImage,
            file = pdfFile,
        )
    }
}

@Composable
private fun Content(
    paddingValues: PaddingValues,
    onDateClick: () -> Unit,
    state: StateScreen,
    onSaveClick: () -> Unit,
    onCloseClick: () -> Unit,
    onSelectIndex: () -> Unit,
    onDeselectIndex: () -> Unit,
    checkedInstructions: Boolean,
    onCheckboxClick: () -> Unit,
    onNextClick: () -> Unit,
    onOpenRecordScreen: () -> Unit,
    onViewImageClick: (String) -> Unit,
    file: File?,
) {
    // Repeats the step-to-number mapping above, so the progress bar and the subtitle agree only
    // while the two copies match.
    val index: Int = when (state.step) {
        OnboardingStep.Instructions -> 1
        OnboardingStep.ApplicationKeys -> 2
        OnboardingStep.RecordCompleted -> 3
    }
    Column(
        modifier = Modifier.padding(paddingValues),
    ) {
        // For example, RecordCompleted gives 3 of 3, so the bar is full.
        StageProgressBar(index, 3)

        // The body animates only when state.step changes. Data changes within a step recompose
        // without a transition. The lambda uses its own step, so outgoing content keeps showing
        // its old screen during the animation.
        AnimatedContent(
            targetState = state.step,
            label = "ObvaBexPagerUiAnimatedContent",
        ) { step ->
            when (step) {
                OnboardingStep.Instructions -> {
                    // With no file, this step's area stays empty, and the checkbox and next button
                    // are not shown.
                    file?.let {
                    Instructions(
                        file = it,
                        checked = checkedInstructions,
                        onCheckboxClicked = onCheckboxClick,
                        onNextClicked = onNextClick,
                    )
                    }
                }

                OnboardingStep.ApplicationKeys -> {
                    // pendingLoading is passed through, so the key screen can show progress while
                    // a save is pending.
                    state.data?.let {
                        ApplicationKeysUi(
                            isLoading = state.pendingLoading,
                            keyIssueState = it,
                            onSelectedDate = onDateClick,
                            zone = state.selectedDateAndTime,
                            onSaveClicked = onSaveClick,
                            onCancelClicked = onCloseClick,
                            onOfficeClicked = onSelectIndex,
                            onPremiseClicked = onDeselectIndex,
                            onViewImageClicked = onViewImageClick,
                        )
                    }
                }

                OnboardingStep.RecordCompleted -> {
                    // The step's area stays blank until createdRecording is set.
                    state.createdRecording?.let {
                        RecordCompletedUi(
                            data = it,
                            onClick = onOpenRecordScreen,
                        )
                    }
                }
            }
        }
    }
}
