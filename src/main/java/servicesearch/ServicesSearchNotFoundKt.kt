/*
 * Shows the empty state of a service search with no results: a logo, a heading, a centered
 * description and a large button that runs the caller's callback. The column scrolls vertically.
 * It applies the caller's padding values and then 20dp of horizontal padding. It holds no state of
 * its own.
 */
package servicesearch

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import uikit.composition.VerticalSpacer
import ui.theme2.AppTheme
import app.button.ButtonSize
import app.button.textButtonWithBadge
import docs.res.labels.Strings

@Composable
private fun NotFoundLogo() {
    // The image is decorative: a null contentDescription makes accessibility services skip it.
    // sizeIn caps it at 180dp on each side but lets it shrink.
    Image(
        painter = painterResource(AppTheme.images.notFoundLogo),
        contentDescription = null,
        modifier = Modifier.sizeIn(maxWidth = 180.dp, maxHeight = 180.dp)
    )
}


@Composable
fun ServiceSearchNotFound(paddingValues: PaddingValues, onWriteCompanyClicked: () -> Unit) {
    // verticalScroll comes before both paddings, so the padding sits inside the scrolling content
    // and moves with it.
    Column(
        modifier = Modifier.fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(paddingValues)
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        NotFoundLogo()
        VerticalSpacer(24.dp)
        Text(
            text = stringResource(Strings.notFoundTitle),
            style = AppTheme.typography.heading
        )
        VerticalSpacer(12.dp)
        // Center alignment keeps a wrapped description centered; the heading sets none, so its
        // wrapped lines start-align.
        Text(
            text = stringResource(Strings.notFoundDescription),
            style = AppTheme.typography.body,
            color = AppTheme.colors.textSecondary,
            textAlign = TextAlign.Center
        )
        VerticalSpacer(32.dp)
        // The click goes straight to onWriteCompanyClicked, once per tap.
        textButtonWithBadge(
            text = stringResource(Strings.writeCompany),
            size = ButtonSize.LARGE,
            onClick = onWriteCompanyClicked
        )
    }
}
