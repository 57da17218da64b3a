/*
 * Renders a consultation request screen in Compose. It has a title bar with a close icon, a
 * scrolling form with buyer name and phone fields, and a bottom bar holding an order button and a
 * legal paragraph with a tappable link. ConsultationUi gets a ConsultationFormViewModel from Koin,
 * reads its uiState and hands plain values and method references to the stateless composables
 * below. Field text, loading and enabled flags and link annotations flow down from uiState, and
 * every user action flows back up as a callback into the view model.
 */
package consultation.form

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.button.ButtonSize
import app.button.textButtonWithBadge
import app.consultation.ConsultationFormLinksAnnotations
import app.network3.TextFormatter
import stack.BottomStack
import xx.BuyerNameField
import xx.BuyerPhoneField
import xx.onLegalDocumentClicked
import xx.toLegalLinks
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf
import res.ConsultationDimens
import res.ConsultationIcons
import res.ConsultationStrings
import uikit.composition.toolBarWithTitles
import ui.theme2.AppTheme

/**
 * The default viewModel is resolved through Koin with the five route arguments as positional
 * injection parameters, so the module definition that reads them must take them in this same
 * order.
 */
@Composable
fun ConsultationUi(
    projectSlug: String,
    miriTro: String,
    premiseId: String,
    paymentMethod: String,
    returnToCatalog: Boolean,
    viewModel: ConsultationFormViewModel = getViewModel(
        parameters = { parametersOf(projectSlug, miriTro, premiseId, paymentMethod, returnToCatalog) }
    ),
) {
    // collectAsState subscribes to the view model's state, and each new emission recomposes this
    // function with fresh field values and button flags.
    val uiState = viewModel.uiState.collectAsState().value

    // The callbacks are passed as method references, so PageContent and everything below it never
    // touch the view model directly. onSendPhoneClicked is wired to setAgreementChecked and later
    // reaches BuyerPhoneField as onConfirmOnPhoneChanged.
    PageContent(
        name = uiState.name,
        phone = uiState.phone,
        isButtonLoading = uiState.loading,
        isButtonEnabled = uiState.enabled,
        docAnnotations = uiState.docAnnotations,
        onBackPressed = viewModel::onBackPressed,
        onSendPhoneClicked = viewModel::setAgreementChecked,
        trackFormHidden = viewModel::trackFormHidden,
        onPhoneEntered = viewModel::onPhoneEntered,
        onNameEntered = viewModel::onNameEntered,
        trackFormShown = viewModel::trackFormShown,
        onOrderClicked = viewModel::submitForm,
        onLinkClick = viewModel::onLinkClick,
    )
}

@Composable
private fun PageContent(
    name: String,
    phone: String,
    isButtonLoading: Boolean,
    isButtonEnabled: Boolean,
    docAnnotations: ConsultationFormLinksAnnotations,
    onBackPressed: () -> Unit,
    onSendPhoneClicked: (nameFieldConfirmOn: Boolean) -> Unit,
    trackFormHidden: () -> Unit,
    onPhoneEntered: (phone: String, confirmOnPhoneSelected: Boolean) -> Unit,
    onNameEntered: (name: String, confirmOnPhoneSelected: Boolean) -> Unit,
    trackFormShown: () -> Unit,
    onOrderClicked: () -> Unit,
    onLinkClick: (url: String) -> Unit,
) {
    // Shared horizontal padding for the form and the bottom bar
    val contentPadding = PaddingValues(
        horizontal = dimensionResource(ConsultationDimens.consultation_form_horizontal_padding)
    )

    // Scaffold folds the system bar insets and the measured top and bottom bars into the paddings
    // passed to the content lambda. The form applies them so its fields are not drawn under either
    // bar.
    Scaffold(
        contentWindowInsets = WindowInsets.systemBars,
        topBar = getTopBar(onBackPressed),
        bottomBar = getBottomBar(
            contentPadding,
            orderIsLoading = isButtonLoading,
            orderIsEnabled = isButtonEnabled,
            legalDocLinks = docAnnotations,
            onOrderClicked = onOrderClicked,
            onLinkClick = onLinkClick,
        )
    ) { paddings ->
        ConsultationForm(
            name = name,
            phone = phone,
            paddings = paddings,
            contentPadding = contentPadding,
            onPhoneEntered = onPhoneEntered,
            onConfirmOnPhoneChanged = onSendPhoneClicked,
            trackFormHidden = trackFormHidden,
            onNameEntered = onNameEntered,
            trackFormShown = trackFormShown,
        )
    }
}

/**
 * Returns a composable lambda rather than composing directly, because Scaffold takes its slots as
 * lambdas. stringResource runs only when Scaffold invokes that lambda.
 */
private fun getTopBar(onBackPressed: () -> Unit): @Composable () -> Unit =
    {
        toolBarWithTitles(
            title = stringResource(ConsultationStrings.consultation_form_title),
            endIcon = ConsultationIcons.closeIcon,
            onEndClick = onBackPressed
        )
    }

/**
 * The modifier order matters here. Shadow and background come before the paddings, so the white
 * strip spans the full width, while the button and text are inset by the shared horizontal padding
 * plus 12dp above and 32dp below.
 */
private fun getBottomBar(
    padding: PaddingValues,
    orderIsLoading: Boolean,
    orderIsEnabled: Boolean,
    legalDocLinks: ConsultationFormLinksAnnotations,
    onOrderClicked: () -> Unit,
    onLinkClick: (url: String) -> Unit,
): @Composable () -> Unit = {
    BottomStack(
        Modifier
            .fillMaxWidth()
            .shadow(40.dp)
            .background(color = AppTheme.colors.bgPrimary)
            .padding(padding)
            .padding(top = 12.dp, bottom = 32.dp),
        Arrangement.spacedBy(8.dp),
    ) {
        OrderConsultationButton(
            isLoading = orderIsLoading,
            isEnabled = orderIsEnabled,
            onClick = onOrderClicked,
        )
        GalleNexText(
            legalDocLinks = legalDocLinks,
            onLinkClick = onLinkClick,
        )
    }
}

/**
 * A full-width large button whose loading and enabled flags come straight from uiState. onClick
 * ends in submitForm.
 */
@Composable
private fun OrderConsultationButton(
    isLoading: Boolean,
    isEnabled: Boolean,
    onClick: () -> Unit,
) {
    val text = stringResource(ConsultationStrings.consultation_form_bottom_text)
    textButtonWithBadge(
        modifier = Modifier
            .fillMaxWidth(),
        text = text,
        isLoading = isLoading,
        buttonSize = ButtonSize.LARGE,
        isEnabled = isEnabled,
        onClick = onClick,
    )
}

@Composable
private fun ConsultationForm(
    name: String,
    phone: String,
    paddings: PaddingValues,
    contentPadding: PaddingValues,
    onPhoneEntered: (phone: String, confirmOnPhoneSelected: Boolean) -> Unit,
    onConfirmOnPhoneChanged: (Boolean) -> Unit,
    trackFormHidden: () -> Unit,
    onNameEntered: (name: String, confirmOnPhoneSelected: Boolean) -> Unit,
    trackFormShown: () -> Unit,
) {
    // verticalScroll wraps everything else, so the Scaffold paddings and the 20dp vertical padding
    // sit inside the scrolled content. For example, the first field starts at the top bar's bottom
    // edge plus 20dp and scrolls up with the rest.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(paddings)
            .fillMaxSize()
            .padding(contentPadding)
            .padding(vertical = 20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Name edits go to onNameEntered, and this field is given trackFormShown, while the phone
        // field below is given trackFormHidden.
        BuyerNameField(
            name,
            true,
            null,
            onNameEntered,
            trackFormShown,
        )

        BuyerPhoneField(
            phone,
            onConfirmOnPhoneChanged,
            onPhoneEntered,
            trackFormHidden,
        )
    }
}

/**
 * Builds the legal paragraph under the order button and makes only the agreement phrase clickable.
 */
@Composable
private fun GalleNexText(
    legalDocLinks: ConsultationFormLinksAnnotations,
    onLinkClick: (url: String) -> Unit,
) {
    val personalDataTitle = stringResource(ConsultationStrings.consultation_form_personal_data_title)
    val agreementPlaceholder = stringResource(ConsultationStrings.consultation_form_order_agreement_placeholder)

    // The resource format receives the personal data title and the agreement placeholder as
    // arguments. Only the placeholder is added to the link map, so the personal data title stays
    // plain text.
    val linksText = stringResource(
        ConsultationStrings.consultation_form_legal_docs_bottom_text,
        personalDataTitle,
        agreementPlaceholder
    )

    val linksWithAnnotations = mapOf(
        agreementPlaceholder to legalDocLinks.agreement
    ).toLegalLinks()

    // markText is an extension available only inside TextFormatter's scope. It applies the link
    // annotations from the map to linksText.
    val annotatedTextLegalDoc = with(TextFormatter) {
        linksText.markText(linksWithAnnotations)
    }

    // ClickableText reports the character offset of a tap, not a link.
    ClickableText(
        text = annotatedTextLegalDoc,
        style = AppTheme.typography.mediumText.copy(
            color = AppTheme.colors.primaryTextMy
        ),
        onClick = { offset ->
            annotatedTextLegalDoc.onLegalDocumentClicked(offset, onLinkClick)
        }
    )
}
