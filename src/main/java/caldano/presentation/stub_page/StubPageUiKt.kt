/*
 * Draws a placeholder screen for one Attachment section: a top bar with the section title, then a
 * centered picture above a centered body text. The Attachment picks a title string, a body string
 * and an image through three parallel when expressions. The strings are kept as resource ids and
 * only resolved to text during composition, in the toolbar helper and in the body Text.
 */
package caldano.presentation.stub_page

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.strings.StubPageStrings
import globalnav.GlobalNavigationTopBar
import model.Attachment
import uikit.composition.HeightSpacer
import uikit.composition.toolBarWithTitles
import ui.theme2.AppTheme

@Composable
internal fun StubPageUi(type: Attachment) {
    // Each when lists all three Attachment values with no else branch, so adding a value stops
    // compilation until title, body and image all get a case.
    val title = when (type) {
        Attachment.MAIN -> StubPageStrings.mainTitle
        Attachment.NEWS -> StubPageStrings.newsTitle
        Attachment.FAVORITES -> StubPageStrings.favoritesTitle
    }

    val body = when (type) {
        Attachment.MAIN -> StubPageStrings.mainText
        Attachment.NEWS -> StubPageStrings.newsText
        Attachment.FAVORITES -> StubPageStrings.favoritesText
    }

    val mark = when (type) {
        Attachment.MAIN -> AppTheme.images.mainStub
        Attachment.NEWS -> AppTheme.images.newsStub
        Attachment.FAVORITES -> AppTheme.images.favoritesStub
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            GlobalNavigationTopBar(true) { _, _ ->
                StubPageToolbar(title = title)
            }
        }
    ) { _ ->
        Column(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // With a null content description, accessibility services treat the picture as
            // decorative and the text below carries the message.
            Image(
                painter = painterResource(mark),
                contentDescription = null,
                modifier = Modifier.height(280.dp)
            )
            HeightSpacer(height = 24.dp)
            // The body text uses the same title style as the toolbar and is centered so that
            // wrapped lines stay under the image.
            Text(
                text = stringResource(body),
                color = AppTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.title
            )
        }
    }
}

/**
 * Resolves the title resource id to a string and gives the toolbar the title typography in the
 * primary text color.
 */
@Composable
private fun StubPageToolbar(@StringRes title: Int) {
    toolBarWithTitles(
        title = stringResource(title),
        titleStyle = AppTheme.typography.title.copy(
            color = AppTheme.colors.textPrimary
        )
    )
}
