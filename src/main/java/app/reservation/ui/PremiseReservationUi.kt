/*
 * Draws a premise reservation form whose data comes from a Koin-provided view model built from the
 * four route arguments. The view model's UI state flows down as plain values into stateless
 * composables, and user actions flow back up as lambdas bound to view model methods. The scrolling
 * body holds the instruction text and the buyer name and phone fields. The bottom bar holds the
 * reserve button and the legal text with clickable links. Apart from the scroll position, these
 * functions remember nothing themselves.
 */
package app.reservation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import xx.BuyerNameField
import xx.BuyerPhoneField
import xx.onLegalDocumentClicked
import xx.toLegalLinks
import app.button.ButtonSize
import app.button.TextButton
import app.filter.CategoryFilter
import app.reservation.R
import reservation.form.ReservationFormLinksAnnotations
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf
import ui.theme2.AppTheme
import uikit.composition.VerticalSpacer
import uikit.composition.toolBarWithTitles as toolBar
import stack.BottomStack
import app.network3.TextFormatter

@Composable
fun PremiseReservationUi(
    projectSlug: String,
    miriTro: String,
    premiseId: String,
    paymentMethod: String,
) {
    // parametersOf hands the four arguments over by position, so their order must match the order
    // in which the Koin definition reads them.
    val vm = getViewModel<PremiseReservationViewModel>(
        parameters = { parametersOf(projectSlug, miriTro, premiseId, paymentMethod) }
    )
    // Reading .value here means any change in the collected state recomposes this function and
    // passes fresh values to the whole scaffold.
    val state = vm.uiState.collectAsState().value

    // onAcceptedChange forwards true only when both the incoming flag and state.isSubmittable are
    // true. For example, a field reporting true while isSubmittable is false leads to
    // setAccepted(false). The lambda captures the state from the current composition.
    PremiseReservationScaffold(
        miriTro = state.miriTro,
        name = state.name,
        phone = state.phone,
        annotations = state.annotations,
        enabled = state.enabled,
        loading = state.loading,
        onBack = vm::closeScreen,
        onNameChange = { name, isValid -> vm.updateName(name, isValid) },
        onSendName = vm::trackOpen,
        onPhoneChange = { phone, isValid -> vm.updatePhone(phone, isValid) },
        onSendPhone = vm::trackClose,
        onAcceptedChange = { vm.setAccepted(it && state.isSubmittable) },
        onReserve = vm::submit,
        onLegalClick = vm::highlightAnnotation
    )
}

@Composable
private fun PremiseReservationScaffold(
    miriTro: CategoryFilter,
    name: String,
    phone: String,
    annotations: ReservationFormLinksAnnotations,
    enabled: Boolean,
    loading: Boolean,
    onBack: () -> Unit,
    onNameChange: (String, Boolean) -> Unit,
    onSendName: () -> Unit,
    onPhoneChange: (String, Boolean) -> Unit,
    onSendPhone: () -> Unit,
    onAcceptedChange: (Boolean) -> Unit,
    onReserve: () -> Unit,
    onLegalClick: (String) -> Unit
) {
    // The safeDrawing insets keep content clear of system bars and cutouts. The resulting paddings
    // reach the content slot as its lambda parameter.
    Scaffold(
        contentWindowInsets = WindowInsets.safeDrawing,
        topBar = getToolBar(onBack),
        content = { paddings ->
            PremiseReservationContent(
                paddings = paddings,
                name = name,
                phone = phone,
                miriTro = miriTro,
                onNameChange = onNameChange,
                onSendName = onSendName,
                onPhoneChange = onPhoneChange,
                onSendPhone = onSendPhone,
                onAcceptedChange = onAcceptedChange
            )
        },
        bottomBar = {
            Footer(
                annotations = annotations,
                enabled = enabled,
                loading = loading,
                onReserve = onReserve,
                onLegalClick = onLegalClick
            )
        }
    )
}

@Composable
private fun PremiseReservationContent(
    paddings: PaddingValues,
    name: String,
    phone: String,
    miriTro: CategoryFilter,
    onNameChange: (String, Boolean) -> Unit,
    onSendName: () -> Unit,
    onPhoneChange: (String, Boolean) -> Unit,
    onSendPhone: () -> Unit,
    onAcceptedChange: (Boolean) -> Unit
) {
    // Because the scaffold paddings and the 20dp margins are applied before verticalScroll, the
    // margins stay fixed while only the inner column scrolls.
    Column(
        modifier = Modifier
            .padding(paddings)
            .fillMaxSize()
            .padding(start = 20.dp, top = 20.dp, end = 20.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        InstructionText(miriTro)
        // The change lambda reports validity to onAcceptedChange first and only then passes the
        // new value and validity to onNameChange.
        BuyerNameField(
            name,
            true,
            null,
            { v, isValid -> onAcceptedChange(isValid); onNameChange(v, isValid) },
            onSendName
        )
        // Unlike the name field, the phone field gets onAcceptedChange as its own argument,
        // separate from onPhoneChange.
        BuyerPhoneField(
            phone,
            onAcceptedChange,
            onPhoneChange,
            onSendPhone
        )

        VerticalSpacer()
    }
}

/**
 * This returns a composable lambda instead of being composable itself, so it fits Scaffold's
 * topBar slot. stringResource runs inside the lambda, where a composition is active.
 */
private fun getToolBar(
    onBack: () -> Unit
): @Composable () -> Unit = {
    toolBar(
        title = stringResource(R.string.premise_reservation_title),
        navigationIcon = R.drawable.ic_back,
        onNavigationClick = onBack
    )
}

@Composable
private fun Footer(
    annotations: ReservationFormLinksAnnotations,
    enabled: Boolean,
    loading: Boolean,
    onReserve: () -> Unit,
    onLegalClick: (String) -> Unit
) {
    // BottomShadow comes before the padded column, so the gradient strip sits at the top edge of
    // the footer.
    BottomStack {
        BottomShadow()
        Column(
            modifier = Modifier.padding(start = 20.dp, top = 12.dp, end = 20.dp, bottom = 20.dp),
        ) {
            ReserveButton(loading, enabled, onReserve)
            VerticalSpacer(8.dp)
            GalleNexText(annotations, onLegalClick)
        }
    }
}

@Composable
private fun InstructionText(
    miriTro: CategoryFilter
) {
    // Only FLAT, PARKING and PANTRY get their own wording. Every other CategoryFilter value falls
    // back to the generic premise string.
    val text = when (miriTro) {
        CategoryFilter.FLAT -> stringResource(R.string.premise_reservation_type_flat)
        CategoryFilter.PARKING -> stringResource(R.string.premise_reservation_type_parking)
        CategoryFilter.PANTRY -> stringResource(R.string.premise_reservation_type_pantry)
        else -> stringResource(R.string.premise_reservation_type_premise)
    }

    // The chosen type word is inserted as the format argument of the instruction string.
    val instruction = stringResource(R.string.premise_reservation_instruction, text)
    Text(
        text = instruction,
        modifier = Modifier.padding(bottom = 4.dp),
        color = AppTheme.colors.textSecondary,
        style = AppTheme.typography.body
    )
}

@Composable
private fun ReserveButton(
    loading: Boolean,
    enabled: Boolean,
    onReserve: () -> Unit
) {
    // The progress indicator follows loading, while clickability follows the separate enabled
    // flag.
    TextButton(
        modifier = Modifier.fillMaxWidth(),
        size = ButtonSize.LARGE,
        text = stringResource(R.string.premise_reservation_reserve),
        isProgressVisible = loading,
        onClick = onReserve,
        enabled = enabled,
    )
}

@Composable
private fun GalleNexText(
    annotations: ReservationFormLinksAnnotations,
    onLegalClick: (String) -> Unit
) {
    val personalData = stringResource(R.string.premise_reservation_legal_personal_data)
    val agreement = stringResource(R.string.premise_reservation_legal_agreement)
    // Both phrases are inserted into the legal template, so the final text contains them verbatim.
    val text = stringResource(R.string.premise_reservation_legal_text, personalData, agreement)
    // The link map has a single entry, which ties the agreement phrase to annotations.agreement.
    // markText can then find that exact phrase in the formatted text and mark it.
    val legalLinks = mapOf(agreement to annotations.agreement).toLegalLinks()
    val annotatedText = with(TextFormatter) { text.markText(legalLinks) }
    ClickableText(
        text = annotatedText,
        style = AppTheme.typography.caption.copy(color = AppTheme.colors.textTertiary),
        onClick = {
            annotatedText.onLegalDocumentClicked(it, onLegalClick)
        }
    )
}

@Composable
private fun BottomShadow() {
    // The gradient runs from transparent at the top to black at 5% alpha at the bottom, so the
    // footer edge darkens slightly above the buttons.
    val brush = Brush.verticalGradient(
        colors = listOf(
            Color.Transparent,
            Color.Black.copy(alpha = .05f)
        )
    )
    // The box is 8dp tall and as wide as the footer, and it draws only the gradient background.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(8.dp)
            .background(brush)
    )
}
