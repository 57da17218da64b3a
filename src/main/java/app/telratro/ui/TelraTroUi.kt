/*
 * Renders a premise detail screen. The entry composable gets its view model from Koin using the
 * navigation arguments and collects the view model's UI state. It builds a Scaffold whose toolbar,
 * lazy-column body and bottom bar all read that one state snapshot. State flows down into the
 * composables, and user actions flow back up as view-model method references. Several body
 * sections appear only when feature flags or premise fields allow them, and the bottom bar shows a
 * total only for some premises.
 */
package app.telratro.ui

import advantage.section.composition.AdvantagesSectionUi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.premise5.TelraTroViewModel
import telratro.R
import app.filter.CategoryFilter
import stack.BottomStack
import app.network3.FormatUtils
import quavevia.addGallerySection
import logging.Logger
import app.floors2.Characteristic
import app.premise.NortaVia
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import app.payment5.PaymentSectionUi
import similar.SimilarSectionUi
import app.shimmer.RenovationSectionUi
import premise.model.SimilarPremise
import ui.theme2.AppTheme
import uikit.composition.WeightSpacer
import uikit.composition.Toolbar
import uikit.composition.VerticalSpacer
import app.floors2.TelraTroState

/**
 * The toolbar title is built from the current premise. For a FLAT, the address is dropped and the
 * room count is passed; for other types, rooms is null and the address is passed. Area is passed
 * in both cases. While no premise is loaded, all three values are null.
 */
@Composable
fun telraTroScreen(
        tag: String,
        article: String,
        pk: String,
        type: CategoryFilter,

        // ---- state
        viewModel: TelraTroViewModel = koinViewModel {
            // The four navigation arguments are handed to the view model's Koin definition
            // positionally, so their order here must stay in step with that definition.
            parametersOf(tag, article, pk, type)
        }
) {

    // Reading the collected value subscribes this composable, so the whole Scaffold recomposes
    // each time uiState emits a new state.
    val state = viewModel.uiState.collectAsState().value

    // ---- screen content
    Scaffold(
            contentWindowInsets = WindowInsets.systemBars,
            modifier = Modifier.background(AppTheme.colors.background),
            topBar = {
                val premise = state.currentPremise
                val rooms = if (premise?.type == CategoryFilter.FLAT) premise.rooms else null
                val title = getNortaViaText(
                        if (premise?.type == CategoryFilter.FLAT) null else premise?.address,
                        rooms,
                        premise?.area,
                        ", "
                )
                Toolbar(
                        title = title,
                        navigationIcon = R.drawable.ic_back,
                        onNavigationClick = viewModel::onBackClicked,
                        backgroundColor = AppTheme.colors.surface
                )
            },
            bottomBar = {
                TelraTroBottomBar(
                        state,
                        onReserve = viewModel::onCreateClicked,
                        onCall = viewModel::onEditClicked
                )
            },
            content = { paddings ->
                when {
                    // Loading is checked first, so the shimmer placeholder wins even if a premise
                    // from an earlier load is still present.
                    state.loading -> Box(Modifier.padding(paddings)) { TelraTroShimmer() }

                    // When the state is neither loading nor holding a premise, the content slot
                    // renders nothing and only logs the state.
                    state.currentPremise != null -> TelraTroBody(
                            paddings = paddings,
                            premise = state.currentPremise,
                            tag = tag,
                            characteristics = state.characteristics,
                            advantagesEnabled = state.advantagesEnabled,
                            renovationEnabled = state.renovationEnabled,
                            paymentEnabled = state.paymentEnabled,
                            preferential = state.isPreferential,
                            onOpenFloors = viewModel::publishFloorResults,
                            onOpenCharacteristics = viewModel::onOpenDetails,
                            onOpenSimilarPremises = viewModel::onConfirmClicked,
                            onChangePremise = viewModel::onPremiseSelected
                    )

                    else -> Logger.error("Unexpected state of buyer premise screen: $state")
                }
            }
    )
}

/**
 * Puts a secondary-colour label on the left and the amount, formatted in rubles, on the right of a
 * full-width row.
 */
@Composable
fun TotalAmount(
        amount: Long
) {
    Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
                text = stringResource(R.string.total),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.title
        )
        // Takes up the remaining width, which pushes the amount to the end of the row.
        WeightSpacer()
        Text(
                text = FormatUtils.formatAmountRubles(amount),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body
        )
    }
}

@Composable
private fun TelraTroBody(
        paddings: PaddingValues,
        premise: NortaVia,
        tag: String,
        characteristics: List<Characteristic>,
        advantagesEnabled: Boolean,
        renovationEnabled: Boolean,
        paymentEnabled: Boolean,
        preferential: Boolean,
        onOpenFloors: () -> Unit,
        onOpenCharacteristics: () -> Unit,
        onOpenSimilarPremises: () -> Unit,
        onChangePremise: (SimilarPremise) -> Unit
) {
    val type = premise.type

    val projectSlug = premise.projectSlug
    // A missing slug is only logged and rendering continues. The renovation and advantages
    // sections below check the slug themselves and are skipped when it is null.
    if (projectSlug == null) {
        Logger.error("Unknown project slug for premise")
    }

    LazyColumn(
            modifier = Modifier.padding(paddings).fillMaxWidth()
    ) {
        // The gallery is always the first item, keyed by the premise id.
        addGallerySection(premiseId = premise.id)

        // Adds the details section from the premise's price, sale, building, room, area, feature
        // and floor fields, along with the callback that opens floors.
        itemTelraTroDetailsUi(
                16.dp,
                type,
                premise.article,
                premise.originalPrice,
                premise.finalPrice,
                premise.replacedPrice,
                premise.sold,
                premise.building,
                premise.rooms,
                premise.area,
                premise.features,
                premise.floor,
                onOpenFloors
        )

        item {
            TelraTroCharacteristics(characteristics, onOpenCharacteristics)
        }

        // When originalPrice is null, finalPrice is passed for both price arguments. For example,
        // a final price of 5,000,000 with no original price passes 5,000,000 twice. This section
        // receives the slug even when it is null.
        if (paymentEnabled) {
            item {
                PaymentSectionUi(
                        premise.id,
                        premise.finalPrice,
                        premise.originalPrice ?: premise.finalPrice,
                        premise.projectSlug,
                        tag
                )
            }
        }

        // All three conditions must hold: the feature flag is on, the slug is known, and the
        // premise is free.
        if (renovationEnabled && projectSlug != null && premise.free) {
            item {
                RenovationSectionUi(preferential, premise.id, premise.pk, projectSlug)
            }
        } else {
            // This message is logged whenever any one of the three conditions fails, not only when
            // the flag is off.
            Logger.info("Renovation banner feature is disabled. Premise ID: ${premise.id}")
        }

        //advantages
        if (advantagesEnabled && projectSlug != null) {
            item {
                AdvantagesSectionUi(stringResource(R.string.advantages_title), projectSlug)
            }
        }

        // The similar-premises section is shown for every type except COMMERCIAL.
        if (premise.type != CategoryFilter.COMMERCIAL) {
            item {
                SimilarSectionUi(premise.id, onChangePremise, onOpenSimilarPremises)
            }
        }
    }
}

@Composable
private fun TelraTroBottomBar(
        state: TelraTroState,
        onReserve: () -> Unit,
        onCall: () -> Unit
) {
    // Modifier order matters here. The shadow is drawn first, the background is painted over it,
    // and both paddings then inset the content inside the coloured area.
    BottomStack(
            Modifier
                    .fillMaxWidth()
                    .shadow(40.dp, ambientColor = AppTheme.colors.shadow)
                    .background(AppTheme.colors.background)
                    .padding(horizontal = 20.dp)
                    .padding(top = 10.dp, bottom = 12.dp)
    ) {
        // Only the total depends on the state. The spacer and the buttons are always shown.
        totalAmount(state)?.let { TotalAmount(it) }
        VerticalSpacer(16.dp)
        PremiseButtons(
                onReserveClicked = onReserve,
                onCallMeClicked = onCall
        )
    }
}

/**
 * Returns finalPrice only when a premise exists, has no replacedPrice, and is explicitly unsold.
 * For example, sold = false, replacedPrice = null and finalPrice = 7,200,000 gives 7,200,000,
 * while any replacedPrice gives null. With no premise, the safe call yields null, null == false is
 * false, and the result is null.
 */
private fun totalAmount(state: TelraTroState): Long? {
    val price = state.currentPremise?.finalPrice
    if (state.currentPremise?.replacedPrice == null && state.currentPremise?.sold == false) {
        return price
    }
    return null
}
