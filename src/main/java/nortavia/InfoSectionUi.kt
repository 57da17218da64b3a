/*
 * Shows a premise info card driven by a view model's state: nothing on error, a shimmer
 * placeholder while loading, and otherwise a header and a body built from the loaded data.
 * InfoSectionUi collects the state and picks one branch. InfoSection passes the data fields down
 * to the header (avatar, editable name, address) and the body (a row of stat cards and two
 * optional banners). Each optional card or banner returns early when its value is null and adds
 * its own spacing only when drawn. The edit icon beside the name calls back into the view model
 * with the name currently shown.
 */
package nortavia

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import avatars.Avatar
import avatars.AvatarSize
import com.beldevia.data.model.domain.premise_info.InfoSectionComplex
import com.beldevia.data.model.domain.premise_info.InfoSectionData
import com.beldevia.data.model.domain.premise_info.InfoSectionFloor
import uikit.composition.HeightSpacer
import uikit.composition.Shimmer
import uikit.composition.WidthSpacer
import app.network3.FormatUtils
import logging.Logger
import resources.R
import ui.theme2.AppTheme
import theme.appShapes
import app.uikit.ComposeIconContainer
import app.uikit.TextBanner
import app.uikit.UiInfo
import java.util.Locale

@Composable
fun InfoSectionUi(viewModel: InfoSectionViewModel) {
    // collectAsState subscribes to the state flow so each new state triggers recomposition; .value
    // reads the current snapshot.
    val state = viewModel.state.collectAsState().value
    // Hidden section renders nothing
    if (state.isError) {
        return
    }
    when {
        state.isLoading -> InfoSectionShimmer()
        // The bound changeName reference travels down to the name's inline edit icon and is called
        // with the displayed name.
        state.data != null -> InfoSection(state.data, viewModel::changeName)
        else -> Logger.error("Info section state filling incorrect")
    }
}

@Composable
private fun InfoSectionShimmer() {
    // Uses the same background, padding and alignment as InfoSection, so swapping shimmer for
    // content does not shift the layout.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.accent)
            .padding(horizontal = 20.dp, vertical = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        InfoSectionHeaderShimmer()
        HeightSpacer(8.dp)
        InfoSectionBodyShimmer()
    }
}

@Composable
private fun InfoSectionHeaderShimmer() {
    // The 72dp circle takes the avatar's place; the two bars below take the title's and address's
    // places.
    Shimmer(modifier = Modifier.size(72.dp), shape = CircleShape)
    HeightSpacer(8.dp)
    Shimmer(modifier = Modifier.fillMaxWidth().height(25.dp), shape = appShapes.medium)
    HeightSpacer(8.dp)
    Shimmer(modifier = Modifier.fillMaxWidth().height(20.dp), shape = appShapes.medium)
}

@Composable
private fun InfoSectionBodyShimmer() {
    // Always three equal-weight placeholders, even though the loaded row may show fewer cards.
    Row {
        Shimmer(modifier = Modifier.weight(1f).height(58.dp), shape = appShapes.medium)
        WidthSpacer(8.dp)
        Shimmer(modifier = Modifier.weight(1f).height(58.dp), shape = appShapes.medium)
        WidthSpacer(8.dp)
        Shimmer(modifier = Modifier.weight(1f).height(58.dp), shape = appShapes.medium)
    }
    HeightSpacer(8.dp)
    // A single full-width placeholder for the banner area.
    Shimmer(modifier = Modifier.fillMaxWidth().height(58.dp), shape = appShapes.medium)
}

@Composable
private fun InfoSection(data: InfoSectionData, onChangeName: (String) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.accent)
            .padding(horizontal = 20.dp, vertical = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        InfoSectionHeader(
            image = data.image,
            title = data.name,
            address = data.address,
            onTitleClick = onChangeName
        )
        HeightSpacer(8.dp)
        InfoSectionBody(
            roomCount = data.roomCount,
            miriTro = data.miriTro,
            area = data.area,
            floor = data.floor,
            complex = data.complex,
            accountNumber = data.accountNumber
        )
    }
}

@Composable
private fun ColumnScope.InfoSectionHeader(
    image: String?,
    title: String,
    address: String,
    onTitleClick: (String) -> Unit
) {
    Avatar(
        size = AvatarSize.LARGE,
        icon = image?.let { ComposeIconContainer.UrlContainer(it) },
        modifier = Modifier.align(Alignment.CenterHorizontally)
    )
    HeightSpacer(12.dp)
    InfoSectionTitleField(title, onTitleClick)
    HeightSpacer(8.dp)
    Text(
        text = address,
        color = AppTheme.colors.textTertiary,
        style = AppTheme.typography.subtitle
    )
}

@Composable
private fun InfoSectionBody(
    roomCount: Int?,
    miriTro: String,
    area: Float,
    floor: InfoSectionFloor,
    complex: InfoSectionComplex?,
    accountNumber: String?
) {
    // Spacing is split between the cards: room count adds its own trailing gap, and area adds one
    // only when a floor card follows. For example, with roomCount null and no floor value, the
    // area card fills the row with no gaps.
    Row {
        InfoSectionRoomCount(roomCount, miriTro)
        // The divider flag uses the same check that InfoSectionFloorCard uses to decide whether to
        // draw, so no trailing gap is left before an absent card.
        InfoSectionArea(area, floor.value != null)
        InfoSectionFloorCard(floor)
    }
    // Each banner adds its 8dp top gap only when it is shown, so absent banners leave no empty
    // space.
    InfoSectionComplexBanner(complex)
    InfoSectionAccountBanner(accountNumber)
}

@Composable
private fun RowScope.InfoSectionArea(
    weight: Float,
    showDivider: Boolean
) {
    // Despite its name, the weight parameter holds the area value, formatted into the string
    // template; the layout weight is the fixed 1f.
    InfoSectionCard(
        title = stringResource(R.string.info_section_area, FormatUtils.formatNumber(weight)),
        subTitle = stringResource(R.string.info_section_area_title),
        weight = 1f
    )
    if (showDivider) {
        WidthSpacer(8.dp)
    }
}

@Composable
private fun RowScope.InfoSectionFloorCard(floor: InfoSectionFloor) {
    // Without a floor value the card and its gap are skipped entirely.
    val infoFloor = floor.value ?: return
    InfoSectionCard(
        title = floorLabel(infoFloor, floor.maxValue),
        subTitle = maxFloorLabel(floor.maxValue),
        weight = 1f
    )
}

@Composable
private fun RowScope.InfoSectionRoomCount(roomCount: Int?, miriTro: String) {
    // Returning before the spacer ensures a missing room count removes both the card and its gap.
    if (roomCount == null) return
    InfoSectionCard(
        title = stringResource(R.string.info_section_room_count, roomCount),
        subTitle = miriTro.lowercase(Locale.getDefault()),
        weight = 1f
    )
    WidthSpacer(8.dp)
}

@Composable
private fun RowScope.InfoSectionCard(title: String, subTitle: String, weight: Float) {
    // Each visible card gets weight 1f, so however many cards are present share the row width
    // equally.
    Column(
        modifier = Modifier
            .background(AppTheme.colors.backgroundSecondary, appShapes.medium)
            .padding(12.dp)
            .weight(weight),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Title and subtitle are each clipped to one line with an ellipsis, so narrow cards keep a
        // fixed height.
        Text(
            text = title,
            color = AppTheme.colors.text,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.body
        )
        Text(
            text = subTitle,
            color = AppTheme.colors.textSecondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.caption
        )
    }
}

@Composable
fun InfoSectionAccountBanner(accountNumber: String?) {
    // A null account number hides the banner along with its top spacer.
    if (accountNumber == null) return
    HeightSpacer(8.dp)
    TextBanner(
        modifier = Modifier.fillMaxWidth(),
        title = stringResource(R.string.info_section_bottom_title),
        iconInfo = UiInfo.IconInfo(
            icon = ComposeIconContainer.ResContainer(R.drawable.ic_bank),
            backgroundColor = AppTheme.colors.accent
        ),
        backgroundColor = AppTheme.colors.backgroundSecondary,
        subTitle = accountNumber
    )
}

/**
 * The max floor only decides which format is used. For example, floor 3 with maxFloor 9 gives the
 * templated string filled with 3, while floor 3 with no max gives plain "3".
 */
@Composable
private fun floorLabel(floor: Int, maxFloor: Int?): String =
    maxFloor?.let { stringResource(R.string.info_section_number_of_floor, floor) }
        ?: floor.toString()

/**
 * When the max floor is known it fills the floor template; otherwise the undefined-floor string is
 * shown.
 */
@Composable
private fun maxFloorLabel(maxFloor: Int?) = maxFloor?.let {
    stringResource(R.string.info_section_floor, it)
} ?: stringResource(R.string.info_section_floor_undefined)

@Composable
fun InfoSectionComplexBanner(complex: InfoSectionComplex?) {
    if (complex == null) return
    HeightSpacer(8.dp)
    val complexImage = complex.image
    // A missing complex image yields a null icon in IconInfo, with the accent background still
    // passed.
    val containerIcon = complexImage?.let { url ->
        ComposeIconContainer.UrlContainer(url)
    }
    TextBanner(
        modifier = Modifier.fillMaxWidth(),
        title = stringResource(R.string.info_section_complex_title),
        iconInfo = UiInfo.IconInfo(
            icon = containerIcon,
            backgroundColor = AppTheme.colors.accent
        ),
        backgroundColor = AppTheme.colors.backgroundSecondary,
        subTitle = complex.name
    )
}

@Composable
private fun InfoSectionTitleField(title: String, onClick: (String) -> Unit) {
    // Keyed on title so the remembered callback is rebuilt, and passes the new name, whenever the
    // title changes.
    val onIconClick = remember(title) { { onClick(title) } }
    Text(
        text = buildAnnotatedString {
            append(title)
            // The space keeps the edit icon from touching the last character of the name.
            append(" ")
            // Clickable icon placed right after the premise name
            appendInlineContent("imageId")
        },
        color = AppTheme.colors.text,
        textAlign = TextAlign.Center,
        inlineContent = namePremiseInlineContent(onIconClick),
        style = AppTheme.typography.title
    )
}

/**
 * The "imageId" key must match the id passed to appendInlineContent, or the placeholder renders
 * empty. The 20sp square placeholder reserves room in the text line for the 20dp icon.
 */
@Composable
private fun namePremiseInlineContent(onClick: () -> Unit): Map<String, InlineTextContent> =
    mapOf(
        "imageId" to InlineTextContent(
            placeholder = Placeholder(
                width = 20.sp,
                height = 20.sp,
                placeholderVerticalAlign = PlaceholderVerticalAlign.Center
            )
        ) {
            // Only the icon is clickable, not the name text; it has no content description.
            Icon(
                painter = painterResource(R.drawable.ic_edit),
                contentDescription = null,
                modifier = Modifier.size(20.dp).clickable { onClick() },
                tint = AppTheme.colors.iconPrimary
            )
        }
    )
