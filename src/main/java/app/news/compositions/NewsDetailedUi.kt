package app.news.compositions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.newsdetail.NewsDetailedViewModel
import buttons.ActionButton
import coil.compose.SubcomposeAsyncImage
import com.beldevia.strana_android.R
import java.time.format.DateTimeFormatter
import news.model.Block
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import theme.AppTheme
import uikit.composition.HtmlText
import uikit.composition.Toolbar2
import uikit.composition.spacerShimmer

/**
 * The news page by slug (app.newsdetail.NewsDetailedFragment): the image, title, dates and projects,
 * then the article's blocks; a separator block is the button that opens the catalogue on the news'
 * first project filter.
 */
@Composable
fun NewsDetailedUi(slug: String) {
    val viewModel = koinViewModel<NewsDetailedViewModel> { parametersOf(slug) }
    val state by viewModel.uiState.collectAsState()
    val content = state.data
    Column(modifier = Modifier.fillMaxSize().background(AppTheme.colors.background)) {
        Toolbar2(
            title = null,
            navigationIcon = R.drawable.ic_arrow_back,
            onNavigationClick = { viewModel.goBack() },
            isLoading = state.isLoading || state.isRefreshing,
        )
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            if (content.image.isNotEmpty()) {
                SubcomposeAsyncImage(
                    model = content.image,
                    contentDescription = null,
                    loading = NewsDetailedSingletons.loadingLambda,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.fillMaxWidth().height(200.dp),
                )
            }
            state.error?.let {
                Text(stringResource(R.string.news_detailed_error), color = AppTheme.colors.negative, style = AppTheme.typography.bodyM)
            }
            if (!state.isLoading) {
                Text(content.headline, color = AppTheme.colors.textPrimary, style = AppTheme.typography.titleL)
                val dates = listOfNotNull(
                    content.publication?.format(DATE_FORMAT),
                    content.dateUntil?.let { stringResource(R.string.news_detailed_until, it.format(DATE_FORMAT)) },
                )
                if (dates.isNotEmpty()) {
                    Text(dates.joinToString(" · "), color = AppTheme.colors.textSecondary, style = AppTheme.typography.bodyS)
                }
                if (content.projectsTags.isNotEmpty()) {
                    Text(content.projectsTags.joinToString(", "), color = AppTheme.colors.textSecondary, style = AppTheme.typography.bodyS)
                }
                content.blocks.orEmpty().forEach { block ->
                    when (block) {
                        is Block.TextBlock -> Text(block.text, color = AppTheme.colors.textPrimary, style = AppTheme.typography.bodyM)
                        is Block.HtmlBlock -> HtmlText(block.html, AppTheme.colors.textPrimary, AppTheme.typography.bodyM)
                        Block.Separator -> ActionButton(
                            text = stringResource(R.string.news_detailed_to_catalog),
                            modifier = Modifier.fillMaxWidth(),
                            onClick = { viewModel.openFirstProject() },
                        )
                    }
                }
            }
        }
    }
}

/** The image's placeholder while it loads (NewsDetailedSingletons.loadingLambda). */
@Composable
internal fun NewsImageShimmerPlaceholder() {
    spacerShimmer(modifier = Modifier.fillMaxWidth().height(200.dp))
}

private val DATE_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")
