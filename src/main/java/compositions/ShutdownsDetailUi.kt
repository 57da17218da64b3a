/*
 * Renders the detail screen for one outage. ShutdownsDetailUi gets a view model keyed by the
 * outage id, collects its state, and passes that state and the user callbacks down through the
 * scaffold into a lazy column. The column has two items: a header (name, tag, description) and an
 * info block (address, period, contacts). One modifier carrying the loading shimmer is shared by
 * every field, so all fields follow the same isLoading flag. User actions travel back up as plain
 * callbacks: back, pull-to-refresh, description expand toggle and phone tap.
 */
package compositions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.uikit.AppIcons
import logging.Logger
import outage2.OutageTag
import outage2.Period
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import presentation.FilterItem
import ui.shutdowns.OutageDetailViewModel
import ui.shutdowns.toIconResOrNull
import ui.shutdowns.toTagStyleOrNull
import ui.shutdowns.toText
import ui.pullrefresh.PullRefreshScaffold
import outage.DescriptionState
import outage.OutageState
import outage.ShutdownsDetailState
import app.uikit.tags.Tag
import ui.theme2.AppTheme
import uikit.composition.CollapsableText
import uikit.composition.Toolbar
import uikit.composition.shimmer
import androidx.compose.foundation.layout.defaultMinSize

/**
 * Picks the contact block by the contractor name. A non-empty name shows the contractor's name and
 * phone, and an empty name falls back to the house-company block. Both children emit straight into
 * the caller's column, so their fields take its spacing.
 */
@Composable
private fun ColumnScope.OutageContactFields(
    name: String,
    phone: String,
    modifier: Modifier,
    onPhoneClick: (String) -> Unit,
) {
    if (name.isNotEmpty()) {
        ContractorContacts(name, phone, modifier, onPhoneClick)
    } else {
        HouseCompanyContacts(phone, modifier, onPhoneClick)
    }
}

/**
 * Has no content of its own, so what fills this fixed 120dp slot comes only from the passed
 * modifier, which in this file carries the shimmer.
 */
@Composable
private fun OutageDescriptionShimmer(
    modifier: Modifier,
) {
    Spacer(
        modifier = modifier
            .fillMaxWidth()
            .height(120.dp)
    )
}

/**
 * Empty content emits nothing and only logs, so the column reserves no gap for it. The collapsed
 * flag is inverted into initiallyExpanded. The Boolean that CollapsableText reports is passed
 * unchanged to onDescriptionUpdate.
 */
@Composable
private fun OutageDescriptionText(
    lineLimit: Int,
    isCollapsed: Boolean,
    content: String,
    modifier: Modifier,
    onDescriptionUpdate: (Boolean) -> Unit,
) {
    if (content.isNotEmpty()) {
        CollapsableText(
            text = content,
            modifier = modifier,
            color = AppTheme.colors.textTertiary,
            initiallyExpanded = !isCollapsed,
            maxLines = lineLimit,
            onExpandedChange = onDescriptionUpdate,
        )
    } else {
        Logger.info("Outage description text is empty")
    }
}

/**
 * An empty title emits no Text and only logs, so no spacing slot is taken.
 */
@Composable
private fun OutageDescriptionTitle(
    title: String,
    modifier: Modifier,
) {
    if (title.isNotEmpty()) {
        Text(
            text = title,
            modifier = modifier,
            color = AppTheme.colors.textTertiary,
            style = AppTheme.typography.subtitle,
        )
    } else {
        Logger.info("Outage description title is empty")
    }
}

/**
 * Shows a secondary-colored label above a value, 4dp apart. The modifier is applied only to the
 * value line, so a clickable modifier makes just that line tappable, not the label.
 */
@Composable
private fun OutageInfoField(
    label: String,
    value: String,
    modifier: Modifier,
    labelColor: Color = AppTheme.colors.textPrimary,
) {
    val secondLabelColor = AppTheme.colors.textPrimary
    val notInformation = stringResource(FilterItem.noInformation)
    // Only a truly empty string falls back. A value of "  " counts as present and is shown as is,
    // in labelColor.
    val information = value.ifEmpty { notInformation }
    // The given color applies only when there is a value to show
    val valueColor = labelColor.takeIf { value.isNotEmpty() } ?: secondLabelColor

    androidx.compose.foundation.layout.Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = label,
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.body,
        )
        Text(
            text = information,
            modifier = modifier.fillMaxWidth(),
            color = valueColor,
            style = AppTheme.typography.body,
        )
    }
}

@Composable
private fun OutageName(
    name: String,
    modifier: Modifier,
) {
    Text(
        text = name,
        modifier = modifier,
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.title,
    )
}

/**
 * Unlike OutageInfoField, this has no empty fallback and always colors the value textPrimary; the
 * modifier again goes only on the value line.
 */
@Composable
private fun OutagePeriodField(
    label: String,
    period: Period,
    modifier: Modifier,
) {
    androidx.compose.foundation.layout.Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = label,
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.body,
        )
        Text(
            text = period.toText(),
            modifier = modifier.fillMaxWidth(),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body,
        )
    }
}

/**
 * Tag types that toTagStyleOrNull can't map draw nothing and are only logged. Inside run, text,
 * colors and minHeight come from the resolved style, while the icon is looked up separately from
 * the type and may be null. defaultMinSize lets the tag grow past minHeight but not shrink below
 * it.
 */
@Composable
private fun OutageTag(
    type: OutageTag,
    modifier: Modifier,
) {
    type.toTagStyleOrNull()?.run {
        Tag(
            text = text,
            tagStyle = iconStyle,
            color = backgroundColor,
            textStyle = textStyle,
            iconRes = type.toIconResOrNull(),
            textColor = textColor,
            modifier = modifier.defaultMinSize(minHeight = minHeight),
        )
    } ?: Logger.info("Tag view is hidden cause unknown tag type found.")
}

/**
 * The incoming modifier (scaffold padding plus fillMaxSize) goes only to the LazyColumn.
 * finalModifier starts from a fresh Modifier, so fields get the shimmer but not the padding. Both
 * items receive the same finalModifier.
 */
@Composable
private fun ShutdownsDetailContent(
    modifier: Modifier,
    state: OutageState,
    isLoading: Boolean,
    onDescriptionUpdate: (Boolean) -> Unit,
    onPhoneClick: (String) -> Unit,
) {
    val finalModifier = Modifier.shimmer(
        visible = isLoading,
        shape = AppTheme.shapes.medium,
    )

    LazyColumn(
        modifier = modifier,
        state = rememberLazyListState(),
        contentPadding = PaddingValues(
            start = 20.dp,
            top = 0.dp,
            end = 20.dp,
            bottom = 20.dp
        ),
        verticalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        // Header
        itemShutdownHeader(
            modifier = finalModifier,
            title = state.name,
            type = state.type,
            description = state.description,
            onDescriptionUpdate = onDescriptionUpdate
        )

        // Info
        itemShutdownInfo(
            modifier = finalModifier,
            address = state.address,
            period = state.period,
            contractor = state.contractor,
            phone = state.phone,
            onPhoneClick = onPhoneClick
        )
    }
}

/**
 * Two separate flags are used here. isRefreshing drives the pull-refresh indicator, while
 * isLoading drives the toolbar and the field shimmer. The scaffold's paddings are applied before
 * fillMaxSize, so the content is laid out inside the space the scaffold leaves for the top bar.
 */
@Composable
private fun ShutdownsDetailScaffold(
    state: ShutdownsDetailState,
    onBack: () -> Unit,
    onPullRefresh: () -> Unit,
    onDescriptionUpdate: (Boolean) -> Unit,
    onPhoneClick: (String) -> Unit,
) {
    val backgroundColors = AppTheme.colors.background
    PullRefreshScaffold(
        refreshing = state.isRefreshing,
        containerColor = backgroundColors,
        onRefresh = onPullRefresh,
        topBar = getTopBar(
            type = state.outage.type,
            isLoading = state.isLoading,
            onBack = onBack
        )
    ) { paddings ->
        ShutdownsDetailContent(
            modifier = Modifier
                .padding(paddings)
                .fillMaxSize(),
            state = state.outage,
            isLoading = state.isLoading,
            onDescriptionUpdate = onDescriptionUpdate,
            onPhoneClick = onPhoneClick
        )
    }
}

/**
 * parametersOf hands idOutage to Koin when it builds OutageDetailViewModel.
 * collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED by default, so
 * state updates are not received while the screen is stopped.
 */
@Composable
fun ShutdownsDetailUi(idOutage: String) {
    val viewModel = koinViewModel<OutageDetailViewModel> { parametersOf(idOutage) }
    val state by viewModel.state.collectAsStateWithLifecycle()

    ShutdownsDetailScaffold(
        state = state,
        onBack = viewModel::navigateBack,
        onPullRefresh = { viewModel.reload() },
        onDescriptionUpdate = viewModel::updateEnabled,
        onPhoneClick = viewModel::dialPhone
    )
}

private const val WATER_CODE = "water"

/**
 * Returns a composable lambda rather than being composable itself, so it can be built inside the
 * scaffold call and given to the topBar slot. stringResource runs only when that lambda is
 * composed. The match is exact: Unknown("water") gets the water title, while Unknown("Water"),
 * Planned or any other tag gets the generic title.
 */
private fun getTopBar(type: OutageTag, isLoading: Boolean, onBack: () -> Unit): @Composable () -> Unit = {
    val title = when {
        // The water type has no tag of its own: the server's code "water" (an assumption, the
        // tree names no code) comes through as an unknown tag.
        (type as? OutageTag.Unknown)?.code == WATER_CODE -> stringResource(FilterItem.waterShutdownTitle)
        else -> stringResource(FilterItem.shutdownTitle)
    }

    Toolbar(
        isLoading = isLoading,
        title = title,
        navigationIcon = AppIcons.ARROW,
        onNavigationClick = onBack,
    )
}

/**
 * Adds one lazy item holding the name, tag and description, spaced 11dp. A Loading description
 * shows the fixed-height placeholder. A Content description shows its title and then, depending on
 * the type, its body text.
 */
private fun LazyListScope.itemShutdownHeader(
    modifier: Modifier,
    title: String,
    type: OutageTag,
    description: DescriptionState,
    onDescriptionUpdate: (Boolean) -> Unit,
) {
    item {
        androidx.compose.foundation.layout.Column(
            verticalArrangement = Arrangement.spacedBy(11.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            OutageName(title, modifier.fillMaxWidth())
            OutageTag(type, modifier)

            when (description) {
                is DescriptionState.Loading -> {
                    OutageDescriptionShimmer(
                        modifier = modifier
                    )
                }

                is DescriptionState.Content -> {
                    OutageDescriptionTitle(
                        title = description.title,
                        modifier = modifier
                    )

                    // Planned outages show the description title but never the body text, even
                    // when the content is non-empty.
                    if (type != OutageTag.Planned) {
                        OutageDescriptionText(
                            modifier = modifier,
                            lineLimit = description.lineLimit,
                            isCollapsed = description.isCollapsed,
                            content = description.content,
                            onDescriptionUpdate = onDescriptionUpdate,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Adds one lazy item, spaced 12dp, with the address, the period and the contact block. An empty
 * address shows the no-information text, but the period has no such fallback.
 */
private fun LazyListScope.itemShutdownInfo(
    modifier: Modifier,
    address: String,
    period: Period,
    contractor: String,
    phone: String,
    onPhoneClick: (String) -> Unit,
) {
    item {
        androidx.compose.foundation.layout.Column(
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            OutageInfoField(
                label = stringResource(FilterItem.addressLabel),
                value = address,
                modifier = modifier
            )
            OutagePeriodField(
                label = stringResource(FilterItem.periodLabel),
                period = period,
                modifier = modifier
            )

            OutageContactFields(
                name = contractor,
                phone = phone,
                modifier = modifier,
                onPhoneClick = onPhoneClick
            )
        }
    }
}

/**
 * The phone field is clickable only when the phone is non-empty, so the no-information placeholder
 * can't be tapped. A tap passes the raw phone string to onPhoneClick. The accent color also shows
 * only for a non-empty phone, through OutageInfoField's color rule. remember keeps one interaction
 * source across recompositions.
 */
@Composable
private fun ContractorContacts(
    name: String,
    phone: String,
    modifier: Modifier,
    onPhoneClick: (String) -> Unit,
) {
    OutageInfoField(
        label = stringResource(FilterItem.responsibleLabel),
        value = name,
        modifier = modifier
    )

    OutageInfoField(
        label = stringResource(FilterItem.contractorPhoneLabel),
        value = phone,
        labelColor = AppTheme.colors.textAccent,
        modifier = modifier
            .clickable(
                enabled = phone.isNotEmpty(),
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
            ) { onPhoneClick(phone) },
    )
}

/**
 * Same layout and click rule as ContractorContacts, but the responsible value is a fixed resource
 * string, so that line never falls back to the no-information text. The phone line uses the
 * house-company label.
 */
@Composable
private fun HouseCompanyContacts(
    phone: String,
    modifier: Modifier,
    onPhoneClick: (String) -> Unit,
) {
    OutageInfoField(
        label = stringResource(FilterItem.responsibleLabel),
        value = stringResource(FilterItem.houseCompany),
        modifier = modifier
    )

    OutageInfoField(
        label = stringResource(FilterItem.houseCompanyPhoneLabel),
        value = phone,
        labelColor = AppTheme.colors.textAccent,
        modifier = modifier
            .clickable(
                enabled = phone.isNotEmpty(),
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
            ) { onPhoneClick(phone) },
    )
}
