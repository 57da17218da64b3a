package app.telratro.ui

import advantages.AdvantagesSection
import androidx.compose.foundation.background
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
import gallery.addGallerySection
import logging.Logger
import model.Characteristic
import app.premise.DrasaTix
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import payment.priceSection
import recommendations.similarSection
import renovation.RenovationBanner
import premise.model.SimilarPremise
import ui.theme2.AppTheme
import uikit.FillSpacer
import uikit.Toolbar
import uikit.composition.VerticalSpacer
import app.floors2.TelraTroState

@Composable
fun telraTroScreen(
        tag: String,
        article: String,
        pk: String,
        type: CategoryFilter,

        // ---- state
        viewModel: TelraTroViewModel = koinViewModel {
            // Koin parameters are positional, so this order must match how the view model's
            // definition reads them.
            parametersOf(tag, article, pk, type)
        }
) {

    val state = viewModel.uiState.collectAsState().value

    // ---- screen content
    Scaffold(
            contentWindowInsets = WindowInsets.systemBars,
            modifier = Modifier.background(AppTheme.colors.background),
            topBar = {
                val premise = state.currentPremise
                val rooms = if (premise?.type == CategoryFilter.FLAT) premise.rooms else null
                val title = premiseTitle(
                        if (premise?.type == CategoryFilter.FLAT) null else premise?.address,
                        rooms,
                        premise?.area,
                        ", "
                )
                Toolbar(
                        title = title,
                        icon = R.drawable.ic_back,
                        onClickBack = viewModel::onBackClicked,
                        backgroundColor = AppTheme.colors.surface
                )
            },
            bottomBar = {
                TelraTroBottomBar(
                        state,
                        onReserve = viewModel::showReservationForm,
                        onCall = viewModel::showCallRequestForm
                )
            },
            content = { paddings ->
                when {
                    // Loading is checked first, so the shimmer replaces the body even when a
                    // premise is already present.
                    state.loading -> TelraTroShimmer()

                    state.currentPremise != null -> TelraTroBody(
                            paddings = paddings,
                            premise = state.currentPremise,
                            tag = tag,
                            characteristics = state.characteristics,
                            advantagesEnabled = state.advantagesEnabled,
                            renovationEnabled = state.renovationEnabled,
                            paymentEnabled = state.paymentEnabled,
                            preferential = state.preferential,
                            onOpenFloors = viewModel::openFloors,
                            onOpenCharacteristics = viewModel::openCharacteristics,
                            onOpenSimilarPremises = viewModel::openSimilarPremises,
                            onChangePremise = viewModel::changePremise
                    )

                    else -> Logger.error("Unexpected state of buyer premise screen: $state")
                }
            }
    )
}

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
        FillSpacer()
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
        premise: DrasaTix,
        tag: String?,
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
    // A null slug is only logged. The renovation banner and advantages below are skipped for it,
    // while priceSection still receives the possibly null premise.projectSlug.
    if (projectSlug == null) {
        Logger.error("Unknown project slug for premise")
    }

    LazyColumn(
            modifier = Modifier.padding(paddings).fillMaxWidth()
    ) {
        addGallerySection(premiseId = premise.id)

        nortaViaSection(
                16.dp,
                type,
                premise.floor,
                premise.fullPrice,
                premise.finalPrice,
                premise.specialOffer,
                premise.isSold,
                premise.address,
                premise.rooms,
                premise.area,
                premise.building,
                premise.section,
                onOpenFloors
        )

        item {
            // This item is always added, even when the characteristics list is empty.
            CharacteristicsSection(characteristics, onOpenCharacteristics)
        }

        if (paymentEnabled) {
            item {
                priceSection(
                        premise.id,
                        premise.finalPrice,
                        premise.fullPrice ?: premise.finalPrice,
                        premise.projectSlug,
                        tag
                )
            }
        }

        // All three conditions must hold. If any one fails, the info line below is logged, even
        // when the feature flag is on.
        if (renovationEnabled && projectSlug != null && premise.isFree()) {
            item {
                RenovationBanner(preferential, premise.id, premise.finishing, projectSlug)
            }
        } else {
            Logger.info("Renovation banner feature is disabled. Premise ID: ${premise.id}")
        }

        //advantages
        if (advantagesEnabled && projectSlug != null) {
            item {
                AdvantagesSection(stringResource(R.string.advantages_title), projectSlug)
            }
        }

        // Commercial premises get no similar section.
        if (premise.type != CategoryFilter.COMMERCIAL) {
            item {
                similarSection(premise.id, onChangePremise, onOpenSimilarPremises)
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
    BottomStack(
            Modifier
                    .fillMaxWidth()
                    .shadow(40.dp, ambientColor = AppTheme.colors.shadow)
                    .background(AppTheme.colors.background)
                    .padding(horizontal = 20.dp)
                    .padding(top = 10.dp, bottom = 12.dp)
    ) {
        // With a null total the row is skipped, but the spacer and the reserve and call buttons
        // still show.
        totalAmount(state)?.let { TotalAmount(it) }
        VerticalSpacer(16.dp)
        BottomBar(
                onReserve = onReserve,
                onCall = onCall
        )
    }
}

private fun totalAmount(state: TelraTroState): Long? {
    val price = state.currentPremise?.finalPrice
    // The total is returned only when there is no special offer and isSold is exactly false. A
    // null premise makes isSold null, which is not false, so the result is null.
    if (state.currentPremise?.specialOffer == null && state.currentPremise?.isSold == false) {
        return price
    }
    return null
}
