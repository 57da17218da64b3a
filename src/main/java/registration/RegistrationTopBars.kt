package registration

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.beldevia.strana_android.R
import model.RegistrationState
import resources.AppStrings
import resources.Icons
import uikit.composition.Toolbar2

/** Toolbar of the add-object mode: back steps back, the close action finishes the wizard. */
@Composable
internal fun topBarLoading(
    registeringProgressFlow: Boolean,
    onBackPressed: () -> Unit,
    onFinishPressed: () -> Unit,
) {
    Toolbar2(
        title = stringResource(AppStrings.addObjectTitle),
        navigationIcon = Icons.back,
        onBackClick = onBackPressed,
        actionIcon = R.drawable.ic_close,
        onActionClick = onFinishPressed,
        isLoading = registeringProgressFlow,
    )
}

/** Toolbar of the sign-up wizard: the step shown counts from one. */
@Composable
internal fun topBarSteps(state: State<RegistrationState>, onGoBackPressed: () -> Unit) {
    Toolbar2(
        title = stringResource(AppStrings.registrationTitle),
        subtitle = stringResource(AppStrings.registrationStep, state.value.currentPage + 1, state.value.pagesCount),
        navigationIcon = Icons.back,
        onBackClick = onGoBackPressed,
    )
}
