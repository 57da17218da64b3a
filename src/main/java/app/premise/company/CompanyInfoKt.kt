/*
 * Renders a company card with a round logo beside the name and address, and two action buttons in
 * a row beneath them. CompanyInfo places these with a ConstraintLayout and passes its single
 * isLoading flag to every child. Each child hands that flag to the shimmer modifier, and the
 * buttons are also disabled while it is true. The logo loads from a URL, and a default chosen by
 * CompanyType stands in until that load succeeds. The caller owns all state, and the card reports
 * clicks only through its two callbacks.
 */
package app.premise.company

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import buttons.textButtonWithBadge
import app.button.ButtonStyle
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import com.beldevia.data.model.domain.premise_info.CompanyType
import uikit.composition.VerticalSpacer
import uikit.composition.shimmer
import resources.R
import ui.theme2.AppTheme
import theme.appShapes

@Composable
fun CompanyInfo(
    isLoading: Boolean,
    name: String,
    address: String?,
    logoUrl: String?,
    type: CompanyType,
    onDetailsClicked: () -> Unit,
    onCallClicked: () -> Unit,
) {
    val colors = AppTheme.colors
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(colors.surface, appShapes.sheetShape.card)
            .padding(start = 12.dp, end = 12.dp, top = 16.dp, bottom = 12.dp),
    ) {
        val callText = stringResource(R.string.company_call)
        val detailsText = stringResource(R.string.company_details)
        // Four references: the logo and text block form the top row, and the two buttons form the
        // row below.
        val (logo, texts, actions, call) = createRefs()
        // In the packed chain the logo keeps its own 64dp width plus 16dp padding, and the text
        // block takes whatever width is left up to the parent's end.
        createHorizontalChain(logo, texts, chainStyle = ChainStyle.Packed)
        // Both buttons use fillToConstraints inside this chain, so they share the row's width.
        // Their 8dp end and start paddings together leave a 16dp gap between them.
        createHorizontalChain(actions, call, chainStyle = ChainStyle.Packed)
        CompanyLogo(
            modifier = Modifier
                .padding(end = 16.dp)
                .constrainAs(logo) {
                    // Only the logo is pinned to the parent's top. The text block aligns to the
                    // logo, and the buttons align to the text block.
                    top.linkTo(parent.top)
                },
            url = logoUrl,
            type = type,
            isLoading = isLoading,
        )
        CompanyTextsColumn(
            modifier = Modifier.constrainAs(texts) {
                width = Dimension.fillToConstraints
                start.linkTo(logo.end)
                top.linkTo(logo.top)
                end.linkTo(parent.end)
            },
            isLoading = isLoading,
            name = name,
            address = address,
        )
        CompanyActionButton(
            modifier = Modifier
                .padding(end = 8.dp)
                .constrainAs(actions) {
                    width = Dimension.fillToConstraints
                    // The button row hangs 20dp below the bottom of the text block, not below the
                    // logo.
                    top.linkTo(texts.bottom, margin = 20.dp)
                },
            text = detailsText,
            isLoading = isLoading,
            onClick = onDetailsClicked,
        )
        CompanyActionButton(
            modifier = Modifier
                .padding(start = 8.dp)
                .constrainAs(call) {
                    width = Dimension.fillToConstraints
                    // Matching the details button's top keeps both buttons on one line whatever
                    // their heights.
                    top.linkTo(actions.top)
                },
            style = ButtonStyle.SECONDARY,
            text = callText,
            isLoading = isLoading,
            onClick = onCallClicked,
        )
    }
}

@Composable
private fun CompanyTextsColumn(
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    name: String,
    address: String?,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        CompanyName(
            name = name,
            isLoading = isLoading,
        )
        // Fixed 4dp gap between name and address, whether or not an address is present.
        VerticalSpacer(height = 4.dp)
        CompanyAddress(
            address = address,
            isLoading = isLoading,
        )
    }
}

@Composable
private fun CompanyAddress(
    modifier: Modifier = Modifier,
    address: String?,
    isLoading: Boolean,
) {
    // A null address becomes an empty string, so the Text is still composed and the shimmer still
    // has something to attach to while loading.
    Text(
        text = address.orEmpty(),
        modifier = modifier.fillMaxHeight().shimmer(
            visible = isLoading,
            shape = appShapes.sheetShape.textShape,
        ),
        style = AppTheme.typography.bodySmall,
        color = AppTheme.colors.textSecondary,
        lineHeight = 17.sp,
    )
}

@Composable
private fun CompanyName(
    modifier: Modifier = Modifier,
    name: String,
    isLoading: Boolean,
) {
    Text(
        text = name,
        modifier = modifier.fillMaxHeight().shimmer(
            visible = isLoading,
            shape = appShapes.sheetShape.textShape,
        ),
        style = AppTheme.typography.titleMedium,
        color = AppTheme.colors.textPrimary,
    )
}

@Composable
private fun CompanyLogo(
    modifier: Modifier = Modifier,
    url: String?,
    type: CompanyType,
    isLoading: Boolean,
) {
    // Modifier order matters here. The shimmer is applied first, then the view is sized to 64dp,
    // clipped to a circle and given a 1dp circular border, so both the image and the fallback are
    // drawn inside that circle.
    SubcomposeAsyncImage(
        model = url,
        contentDescription = null,
        modifier = modifier
            .shimmer(
                visible = isLoading,
                shape = CircleShape,
            )
            .size(64.dp)
            .clip(CircleShape)
            .border(1.dp, AppTheme.colors.stroke, CircleShape),
        contentScale = ContentScale.Inside,
    ) {
        // Shows the type's default logo until the image has loaded successfully.
        if (painter.state is AsyncImagePainter.State.Success) {
            SubcomposeAsyncImageContent()
        } else {
            DefaultLogo(type)
        }
    }
}

/**
 * The when is used as an expression, so it must cover every CompanyType. Adding a new type will
 * not compile until it gets a default logo here.
 */
@Composable
fun DefaultLogo(type: CompanyType) = when (type) {
    CompanyType.BUILDER -> BuilderDefaultLogo()
    CompanyType.SERVICE_COMPANY -> ServiceCompanyDefaultLogo()
}

@Composable
fun BuilderDefaultLogo() {
    // A 14dp inset on each side of the 64dp circle leaves at most 36dp for the icon.
    Icon(
        modifier = Modifier.padding(14.dp),
        painter = painterResource(R.drawable.ic_builder_logo),
        contentDescription = null,
        tint = AppTheme.colors.onSurface,
    )
}

@Composable
fun ServiceCompanyDefaultLogo() {
    // The label is centred horizontally by TextAlign.Center and vertically by wrapContentHeight,
    // inside the logo's circle.
    Text(
        text = stringResource(R.string.service_company_logo),
        modifier = Modifier.wrapContentHeight(Alignment.CenterVertically),
        textAlign = TextAlign.Center,
        color = AppTheme.colors.primary,
        style = AppTheme.typography.caption,
    )
}

@Composable
private fun CompanyActionButton(
    modifier: Modifier = Modifier,
    style: ButtonStyle = ButtonStyle.TERTIARY,
    text: String,
    isLoading: Boolean,
    onClick: () -> Unit,
) {
    // Setting enabled to false during loading stops a shimmering button from calling onClick.
    textButtonWithBadge(
        modifier = modifier.shimmer(
            visible = isLoading,
            shape = appShapes.sheetShape.button,
        ),
        style = style,
        text = text,
        onClick = onClick,
        enabled = !isLoading,
    )
}
