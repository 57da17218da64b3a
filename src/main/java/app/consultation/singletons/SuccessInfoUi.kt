/*
 * Draws the consultation success page, with an image, a title message and one large button. The
 * view model's close action is wired to both the button and the navigation click.
 */
package app.consultation.singletons

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.consultation.R
import app.zenririx.InfoPageScaffold
import app.button.ButtonSize
import app.button.textButtonWithBadge
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf
import ui.theme2.AppTheme

/**
 * The default view model comes from Koin with returnToCatalog as its constructor parameter, so
 * callers normally pass only the flag.
 */
@Composable
internal fun SuccessInfoUi(
  returnToCatalog: Boolean,
  viewModel: SuccessInfoViewModel = getViewModel { parametersOf(returnToCatalog) }
) {
  PageContent(viewModel::close)
}

@Composable
private fun PageContent(onOkClick: () -> Unit) {
  InfoPageScaffold(
    imageRes = R.drawable.consultation_success,
    headline = null,
    message = { Text(stringResource(R.string.consultation_success_title)) },
    bottomBar = { modifier -> ConfirmButton(modifier, onOkClick) },
    contentColor = AppTheme.colors.background,
    onNavClick = onOkClick
  )
}

@Composable
@Suppress("FunctionName")
private fun ConfirmButton(modifier: Modifier, onOkClick: () -> Unit) {
  // The scaffold hands in the modifier used to place this button in its bottom bar.
  textButtonWithBadge(
    text = stringResource(R.string.bigMessageSizeLimit),
    modifier = modifier,
    size = ButtonSize.LARGE,
    onClick = onOkClick
  )
}
