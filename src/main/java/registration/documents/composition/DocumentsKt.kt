/*
 * Builds a Compose screen for uploading documents, driven entirely by a DocumentsPresenter. The
 * public entry, documents, stacks the scrolling Body over one of two bottom buttons, choosing
 * between them with isSimplifiedFlow. Body collects documentsListFlow and shows a header followed
 * by one upload field per section, sending picks, file taps and opens back to the presenter along
 * with that section's type. Both buttons are enabled by collecting canSubmitFlow, and both call
 * onContinue when pressed.
 */
package registration.documents.composition

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import addinguser.EnterButton
import ui.fileupload.FilesUploadField
import uikit.composition.HelpButton
import uikit.composition.HeightSpacer
import ui.theme2.AppTheme
import documents.DocumentsPresenter
import resources.AppStrings
import resources.Icons

/**
 * Shown only in the simplified flow: it has a finish label, no icon, and no help button next to
 * it.
 */
@Composable
private fun DocumentsFinishButton(presenter: DocumentsPresenter) {
    val canSubmit by presenter.canSubmitFlow.collectAsState()

    EnterButton(
        label = AppStrings.finishButton,
        enabled = canSubmit,
        onClicked = { presenter.onContinue() }
    )
}

@Composable
private fun ScreenHeadline(@StringRes titleId: Int) {
    Text(
        text = stringResource(titleId),
        color = AppTheme.colors.textSecondary,
        style = AppTheme.typography.label
    )
}

@Composable
private fun Body(modifier: Modifier, presenter: DocumentsPresenter) {
    // collectAsState subscribes to the flow, so each new list it emits recomposes Body with the
    // fresh sections.
    val sections = presenter.documentsListFlow.collectAsState().value

    LazyColumn(
        modifier = modifier
            .padding(horizontal = 24.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(32.dp)
    ) {
        // The header is the first lazy item, so it scrolls away together with the sections instead
        // of staying fixed.
        item { BodyHeader(presenter.isSimplifiedFlow()) }
        // Rows are addressed by position with no key, so three sections produce indexes 0, 1 and
        // 2, read back through sections[it].
        items(sections.size) {
            val item = sections[it]
            // Required sections get a raised accent-coloured asterisk after the title
            val title = buildAnnotatedString {
                append(stringResource(item.titleId))
                if (item.type.required) {
                    withStyle(
                        SpanStyle(
                            color = AppTheme.colors.accent,
                            baselineShift = BaselineShift(0.1f)
                        )
                    ) {
                        append(" *")
                    }
                }
            }

            FilesUploadField(
                title = title,
                onHeaderButtonClick = { presenter.pickDocument(item.type) },
                files = item.files,
                onStateClick = { presenter.onFileSelected(item.type, it) },
                onIconClick = { presenter.openFile(it) }
            )
        }
    }
}

@Composable
private fun BodyHeader(isSimplified: Boolean) {
    Spacer(Modifier.size(24.dp))

    Text(
        text = stringResource(AppStrings.bodyTitle),
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.title
    )

    HeightSpacer(8.dp)

    // The simplified flow shows only its headline, while the full flow adds the two explanatory
    // rows below it.
    if (isSimplified) ScreenHeadline(AppStrings.simplifiedHeadline)
    else {
        ScreenHeadline(AppStrings.fullHeadline)
        HeightSpacer(24.dp)
        BodyItems()
    }
}

@Composable
fun BodyItem(@StringRes titleId: Int, @StringRes descriptionId: Int, @DrawableRes icon: Int) {
    Row(
        Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.surface)
            .padding(12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The circular background is applied before the padding, so a 20dp icon with 10dp of
        // padding on each side sits inside a 40dp circle.
        Icon(
            painterResource(icon),
            contentDescription = null,
            modifier = Modifier
                .background(AppTheme.colors.iconBackground, CircleShape)
                .padding(10.dp)
                .size(20.dp),
            tint = AppTheme.colors.iconTint
        )

        Spacer(Modifier.size(12.dp))

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(titleId),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.label
            )
            Spacer(Modifier.size(8.dp))
            Text(
                text = stringResource(descriptionId),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.body
            )
        }
    }
}

@Composable
fun BodyItems() {
    BodyItem(AppStrings.firstItemTitle, AppStrings.firstItemDescription, Icons.firstIcon)
    HeightSpacer(8.dp)
    BodyItem(AppStrings.secondItemTitle, AppStrings.secondItemDescription, Icons.secondIcon)
}

@Composable
fun documents(useCase: DocumentsPresenter) {
    Column(
        Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives Body all the height that is left after the button and the 34dp bottom
        // spacer, so the list scrolls while the buttons stay pinned at the bottom.
        Body(Modifier.weight(1f), useCase)
        // This is the same isSimplifiedFlow check that BodyHeader receives, so the headline and
        // the button always agree on which flow is shown.
        if (useCase.isSimplifiedFlow()) DocumentsFinishButton(useCase)
        else DocumentsEnterButton(useCase)
        Spacer(Modifier.size(34.dp))
    }
}

@Composable
private fun DocumentsEnterButton(presenter: DocumentsPresenter) {
    // Reads the state through .value rather than by delegation; recomposition on each new value
    // works the same way.
    val canSubmit = presenter.canSubmitFlow.collectAsState().value

    // The help button calls navigateNext, which is a different presenter call from the onContinue
    // used by the enter button.
    HelpButton { presenter.navigateNext() }
    EnterButton(
        label = AppStrings.enterButton,
        icon = Icons.enterButton,
        enabled = canSubmit,
        onClicked = { presenter.onContinue() }
    )
}
