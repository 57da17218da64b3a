/*
 * Shows one legal document screen, driven by a GalleNexViewModel that Koin creates with the route
 * as a parameter. The view model's state is collected with lifecycle awareness. Loading shows the
 * shimmer, Content shows the document, and Empty leaves the body blank. The toolbar title is taken
 * from the document only in the Content state. Back clicks and previous-revision clicks go to the
 * view model.
 */
package userdocs.presentation.composition

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.html.HtmlContent
import app.html.VerticalSpacer
import app.html.createHtmlStyleFromTheme
import app.gallenex.GalleNexViewModel
import app.resources.R
import app.ui.rememberKeyedScrollState
import com.beldevia.data.model.domain.legal_docs.LegalDocRoute
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import theme.AppTheme
import userdocs.presentation.model.ContentType
import userdocs.presentation.model.LegalDoc
import userdocs.presentation.model.LegalDocsState

@Composable
fun UserGalleNexUi(
    documentRoute: LegalDocRoute,
) {
    // The route reaches the view model as a Koin parameter when it is created.
    val viewModel = koinViewModel<GalleNexViewModel> {
        parametersOf(documentRoute)
    }
    val state by viewModel.state.collectAsStateWithLifecycle()

    Scaffold(
        contentWindowInsets = WindowInsets.systemBars,
        topBar = {
            val docTitle = (state as? LegalDocsState.Content)?.doc?.title
            UserDocsToolbar(docTitle.orEmpty(), viewModel::onBackClicked)
        }
    ) { padding ->
        when (val currentState = state) {
            is LegalDocsState.Loading -> {
                UserGalleNexShimmer(padding)
            }

            is LegalDocsState.Content -> {
                ScreenContent(
                    padding = padding,
                    doc = currentState.doc,
                    onPreviousRevisionClicked = viewModel::onPreviousRevisionClick
                )
            }

            is LegalDocsState.Empty -> {}
        }
    }
}

@Composable
private fun ScreenContent(
    doc: LegalDoc,
    padding: PaddingValues,
    onPreviousRevisionClicked: (String) -> Unit,
) {
    val htmlStyle = createHtmlStyleFromTheme(AppTheme.typography.body)

    Column(
        modifier = Modifier
            .padding(padding)
            .verticalScroll(rememberKeyedScrollState(doc.hashCode()))
            .padding(dimensionResource(R.dimen.content_padding)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = listOfNotNull(doc.title, doc.params?.text).joinToString(". "),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.headline,
        )

        VerticalSpacer(12.dp)

        ExpiredTypeBadge(doc.type)

        VerticalSpacer(28.dp)

        HtmlContent(
            html = doc.html,
            style = htmlStyle
        )

        VerticalSpacer(32.dp)

        // Older revisions are listed only for expired documents that have at least one. A click
        // passes the revision's String up to the view model.
        if (doc.type is ContentType.Expired && doc.expiredDocs.isNotEmpty()) {
            ExpiredDocsSection(
                versions = doc.expiredDocs,
                onClick = onPreviousRevisionClicked
            )
        }
    }
}
