/*
 * Renders one main-page service as a full-width card: the name on up to two lines, an optional
 * minimum price, then a row with the service's tags on the left and an image on the right.
 * ServiceUiV2 is the public entry point. It builds that row with ServiceInfo, which stacks
 * ServiceTags, which in turn calls ServiceTagText once per tag. Only NEW and DISCOUNT tags produce
 * a chip; a tag with any other code renders nothing.
 */
package app.mainpage.services

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import com.beldevia.data.model.domain.main_page.MainPageService
import com.beldevia.data.model.domain.services_common.ServiceTag
import com.beldevia.data.model.domain.services_common.ServiceTagType
import chips.TagChip
import chips.TagIcon
import components.WeightSpacer
import formatting.PriceFormatter
import resources.R
import theme.AppTheme

@Composable
private fun RowScope.ServiceInfo(service: MainPageService) {
    // The 1f weight, available through the RowScope receiver, gives this column all the row width
    // left after the fixed-size image column.
    Column(
        modifier = Modifier
            .weight(1f)
            .padding(4.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        WeightSpacer()
        // An empty tag list skips ServiceTags, so no empty column is emitted.
        if (service.tags.isNotEmpty()) {
            ServiceTags(tags = service.tags)
        }
    }
}

@Composable
private fun ServiceTagText(tag: ServiceTag) {
    // Метки других типов не отображаются
    val bgColor = when (tag.code) {
        ServiceTagType.NEW -> AppTheme.colors.tagNewBackground
        ServiceTagType.DISCOUNT -> AppTheme.colors.tagDiscountBackground
        else -> return
    }
    // By this point tag.code can only be NEW or DISCOUNT, because the first when has already
    // returned from the function for any other code.
    val contentColor = when (tag.code) {
        ServiceTagType.NEW -> AppTheme.colors.tagNewText
        ServiceTagType.DISCOUNT -> AppTheme.colors.tagDiscountText
        else -> return
    }
    TagChip(
        text = tag.label,
        icon = TagIcon.NoIcon,
        contentColor = contentColor,
        containerColor = bgColor,
        horizontalPadding = 4.dp,
        contentPadding = PaddingValues(horizontal = 4.dp, vertical = 2.dp),
        textStyle = AppTheme.typography.caption
    )
}

/**
 * Список меток услуги
 */
@Composable
private fun ServiceTags(tags: List<ServiceTag>) {
    Column(
        verticalArrangement = Arrangement.spacedBy(2.dp)
    ) {
        // Tags render in list order, and a duplicate tag produces a second chip.
        tags.forEach { tag ->
            ServiceTagText(
                tag
            )
        }
    }
}

@Composable
public fun ServiceUiV2(
    service: MainPageService,
) {
    Column(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(AppTheme.colors.cardBackground),
    ) {
        Text(
            text = service.name,
            modifier = Modifier
                .padding(horizontal = 6.dp)
                .padding(top = 6.dp),
            color = AppTheme.colors.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = AppTheme.typography.title
        )
        // The price line appears only when minimalCost is non-null; the value is converted to
        // Float, passed through PriceFormatter and inserted into the costSign string resource.
        service.minimalCost?.let {
            Text(
                text = stringResource(R.string.costSign, PriceFormatter.format(it.toFloat())), modifier = Modifier.padding(4.dp),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body
            )
        }
        // SpaceBetween together with the weighted ServiceInfo pins the image column to the right
        // edge.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            ServiceInfo(service = service)
            Column {
                WeightSpacer()
                // A null image is passed to AsyncImage as an empty-string model, and the picture
                // is cropped to fill a fixed 86 by 67 dp box.
                AsyncImage(
                    model = service.image ?: "",
                    contentDescription = null,
                    modifier = Modifier.size(
                        width = 86.dp,
                        height = 67.dp
                    ),
                    contentScale = ContentScale.Crop
                )
            }
        }
    }
}
