/*
 * Renders one clickable news list item: a small avatar beside a column holding the HTML-decoded
 * title with an inline chevron, optional project tags and a cropped image loaded by Coil, with an
 * optional divider below. NewsListCard is the public entry point and passes title, image and
 * projects to CardContent, which lays out CardTitle, projectsTags and CardImage in that order. The
 * chevron, the image loading view and the image error view all come from lambdas held in
 * NewsListCardComposables.
 */
package news.list.composition

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.network3.FormatUtils
import app.uikit.ComposeIconContainer
import avatars.AvatarSize
import avatars.Avatar
import coil.compose.SubcomposeAsyncImage
import dimens.DimenIds
import project2.projectsTags
import ui.theme2.AppTheme

@Composable
private fun CardContent(
    title: String,
    image: String,
    projects: List<String>,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        CardTitle(title)
        // With an empty list the tags are skipped, so the 12 dp spacing falls only between title
        // and image.
        if (projects.isNotEmpty()) {
            projectsTags(projects)
        }
        CardImage(image)
    }
}

@Composable
private fun CardImage(image: String) {
    // Full width and a fixed 139 dp height with Crop make every image fill the same box. While
    // loading it shows a shimmer, and on failure it shows a stub.
    SubcomposeAsyncImage(
        model = image,
        contentDescription = null,
        modifier = Modifier
            .fillMaxWidth()
            .height(139.dp),
        loading = NewsListCardComposables.loadingLambda,
        error = NewsListCardComposables.errorLambda,
        contentScale = ContentScale.Crop,
    )
}

@Composable
private fun CardTitle(title: String) {
    val text = buildAnnotatedString {
        append(with(FormatUtils) { title.fromHtml() })
        // Non-breaking spaces keep the chevron attached to the last word of the title
        append("\u00a0\u00a0")
        // This id must equal the key in the map from getTextContent. Text finds the chevron
        // content there by that key and reserves a 20 sp square for it.
        appendInlineContent("chevron_id")
    }
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text,
            color = AppTheme.colors.textPrimary,
            inlineContent = getTextContent(),
            style = AppTheme.typography.caption,
        )
    }
}

@Composable
fun NewsListCard(
    title: String,
    image: String,
    projects: List<String>,
    hasDivider: Boolean,
    onClicked: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Only this Row is clickable, so the divider below stays outside the ripple. The
        // interaction source is remembered so it survives recomposition.
        Row(
            modifier = Modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = true),
                    onClick = onClicked,
                ),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Avatar(
                size = AvatarSize.SMALL,
                icon = ComposeIconContainer.ResContainer(DimenIds.paddingRes),
            )
            CardContent(title, image, projects)
        }
        // When shown, the divider sits 20 dp below the clickable row.
        if (hasDivider) {
            Divider(
                modifier = Modifier.padding(top = 20.dp),
                color = AppTheme.colors.divider,
            )
        }
    }
}

/**
 * Maps the "chevron_id" id to a 20 sp by 20 sp placeholder that is vertically centred on the text
 * line and filled by the shared title lambda.
 */
@Composable
private fun getTextContent() = mapOf(
    "chevron_id" to InlineTextContent(
        placeholder = Placeholder(20.sp, 20.sp, PlaceholderVerticalAlign.Center),
        children = NewsListCardComposables.titleLambda
    )
)
