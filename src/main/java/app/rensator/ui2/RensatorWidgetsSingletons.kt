package app.rensator.ui2

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.resources.R
import ui.theme2.AppTheme

/**
 * The receipt toolbar's lambdas (`RensatorWidgetsSingletons.java` is their compiled form, on Compose
 * functions Java can't call): the title, the close icon and the share and download icons.
 */
internal object RensatorWidgetsSingletons {
    val titleLambda: @Composable () -> Unit = {
        Text(stringResource(R.string.rensator_title), color = AppTheme.colors.textPrimary, style = AppTheme.typography.title)
    }
    val iconLambda: @Composable () -> Unit = { RensatorIcon(R.drawable.ic_close) }
    val subtitleLambda: @Composable () -> Unit = { RensatorIcon(R.drawable.rensator_share) }
    val captionLambda: @Composable () -> Unit = { RensatorIcon(R.drawable.rensator_download) }

    @Composable
    private fun RensatorIcon(id: Int) = Icon(painterResource(id), null, tint = AppTheme.colors.iconPrimary)
}
