/*
 * Renders one promotion as a tappable card, with the company logo on the left and a block to its
 * right that holds the promotion name, the company name and a wrapping row of tag chips. The logo
 * is linked to the card's top and bottom, and the text and tags form one packed vertical chain
 * beside it. Each tag's code picks the icon for its chip. The logo placeholder is shown only in
 * inspection mode.
 */
package bonuslist.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.compose.material3.Text
import app.promotions.Promotion
import app.bonus.model.BonusTag
import app.bonus.model.TagType
import androidx.constraintlayout.compose.atLeast
import com.beldevia.strana_android.R
import app.bonuses.list.BonusIcons
import app.uikit.tags.ChipIconStyle
import ui.theme2.AppTheme
import coil.compose.AsyncImage

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun BonusItemUi(promotion: Promotion, openDetailBonus: (String) -> Unit) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(AppTheme.colors.background, AppTheme.shapes.medium)
            .clickable { openDetailBonus(promotion.id) }
    ) {
        val (icon, title, tags) = createRefs()
        // The packed style keeps the title and the tag row together as one block. The chain's ends
        // come from the title's link to the parent top and the tags' link to the logo bottom.
        createVerticalChain(title, tags, chainStyle = ChainStyle.Packed)

        AsyncImage(
            model = promotion.company.logo,
            modifier = Modifier.constrainAs(icon) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                // The width is fixed at 106dp. The height fills from the card's top to its bottom
                // but never drops below 128dp, so the card is at least 128dp tall even when the
                // text and tags are short.
                width = Dimension.value(106.dp)
                height = Dimension.fillToConstraints.atLeast(128.dp)
            },
            placeholder = debugPlaceholder(R.drawable.avatar_placeholder),
            contentScale = ContentScale.Crop,
            contentDescription = null)

        NameTitleTexts(
            modifier = Modifier.constrainAs(title) {
                // The 8dp margins keep the text clear of the logo and the card edge.
                // fillToConstraints makes the width exactly the space between them, so long names
                // wrap and then ellipsize.
                start.linkTo(icon.end, 8.dp)
                end.linkTo(parent.end, 8.dp)
                top.linkTo(parent.top)
                width = Dimension.fillToConstraints
                height = Dimension.wrapContent
            },
            name = promotion.name,
            subtitle = promotion.company.name
        )

        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(8.dp)
                .constrainAs(tags) {
                    start.linkTo(icon.end)
                    end.linkTo(parent.end)
                    top.linkTo(title.bottom)
                    // Tying the tag row's bottom to the logo's bottom closes the vertical chain
                    // started by the title.
                    bottom.linkTo(icon.bottom)
                    width = Dimension.fillToConstraints
                    height = Dimension.wrapContent
                },
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Chips appear in list order. An empty tag list leaves the row empty.
            for (tag in promotion.tags) {
                ServiceTagText(
                    tag = tag
                )
            }
        }
    }
}

@Composable
private fun NameTitleTexts(
    modifier: Modifier,
    name: String,
    subtitle: String
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start
    ) {
        // The title is linked to the parent top with no margin, so this spacer provides its 8dp
        // top inset.
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = name,
            color = AppTheme.colors.text,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = AppTheme.typography.title
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = subtitle,
            color = AppTheme.colors.textSecondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = AppTheme.typography.caption
        )
    }
}

@Composable
private fun ServiceTagText(
    tag: BonusTag
) {
    app.uikit.tags.Tag(
        text = tag.label,
        tagStyle = ChipIconStyle.WithStartIcon,
        textColor = AppTheme.colors.accent,
        color = AppTheme.colors.tagBackground,
        modifier = Modifier.padding(start = 0.dp, top = 4.dp, end = 0.dp, bottom = 0.dp),
        iconRes = when (tag.code) {
            TagType.DATE -> BonusIcons.DATE
            TagType.DISCOUNT -> BonusIcons.PERCENT
            TagType.PROMOTION -> BonusIcons.PERCENT
            TagType.SALE -> BonusIcons.PERCENT
            else -> BonusIcons.DATE
        },
        textStyle = AppTheme.typography.caption
    )
}

/**
 * Placeholder painter for Coil's `placeholder` parameter.
 * Returns a painter only in inspection mode (LocalInspectionMode.current == true),
 * otherwise null.
 */
@Composable
private fun debugPlaceholder(@DrawableRes image: Int): Painter? {
    return if (LocalInspectionMode.current) painterResource(image) else null
}
