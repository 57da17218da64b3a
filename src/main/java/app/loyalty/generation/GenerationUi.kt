/*
 * Builds the promo-code generation screen in Compose: a scaffold with a back toolbar, a scrolling
 * body of intro text, one input field per form entry and an info note, plus a bottom generate
 * button. GenerationUi collects the view model's uiState and passes plain values down to the
 * private composables. Edits flow back up through updateField, the button calls generatePromoCode,
 * and closing the error banner calls reset. The private composables keep no form values of their
 * own, so what they show is driven by the latest emitted state.
 */
package app.loyalty.generation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.promo.FormError
import app.promo.FormField
import app.promo.TextItemState
import app.topup.InputField
import app.topup.InputVisualState
import app.button.ButtonSize
import app.button.TextButton
import app.uikit.ComposeTextContainer
import banner2.PromoBanner
import effects.AdjustResizeEffect
import org.koin.androidx.compose.getViewModel
import ui.banner2.BannerTextContainer
import ui.banner2.ButtonDimensions
import ui.theme2.AppTheme
import stack.BottomStack
import uikit.composition.HeightSpacer
import uikit.composition.Toolbar2

// поля ввода данных генерации промокода
@Composable
private fun ItemsUi(
    items: Map<FormField, TextItemState>,
    isLocked: Boolean,
    onValueChange: (FormField, String) -> Unit
) {
    // Fields render in the map's iteration order. Only the last entry gets a null focus direction,
    // which DataItem turns into the Done IME action. With three entries, indexes 0 and 1 give
    // inc() values 1 and 2 and get Next, while index 2 gives 3, equal to size, and gets null.
    items.entries.forEachIndexed { index, (field, state) ->
        DataItem(
            field = field,
            text = state.text,
            error = state.error,
            isLocked = isLocked,
            focusDirection = if (items.size == index.inc()) null else FocusDirection.Next,
            onValueChange = onValueChange
        )
    }
}

// поле ввода данных генерации промо
@Composable
private fun DataItem(
    field: FormField,
    text: String,
    error: FormError?,
    isLocked: Boolean,
    focusDirection: FocusDirection?,
    onValueChange: (FormField, String) -> Unit
) {
    // The label is built as annotated text so that required fields can carry a differently styled
    // marker after the resource string.
    val title = buildAnnotatedString {
        append(stringResource(id = field.labelResId))
        if (field.isRequired()) {
            // The asterisk is drawn in the theme's error colour and shifted slightly off the
            // baseline by a fraction of 0.1. Optional fields get the plain label only.
            withStyle(SpanStyle(color = AppTheme.colors.error, baselineShift = BaselineShift(0.1f))) {
                append(" *")
            }
        }
    }
    // при isLocked поле телефона получает подпись из одного пробела
    val supportingText = when {
        isLocked && field == FormField.PHONE -> " "
        // The locked phone branch is checked first, so while locked a phone error message is not
        // shown. Any other field shows its error text only when the error has a message resource
        // id, and otherwise falls back to an empty string.
        error?.messageResId != null -> stringResource(id = error.messageResId)
        else -> ""
    }
    // The phone field alone gets the phone visual state and the phone keyboard. Every other field
    // uses plain text input.
    val (visualState, keyboardType) = if (field == FormField.PHONE) {
        InputVisualState.PHONE to KeyboardType.Phone
    } else {
        InputVisualState.NONE to KeyboardType.Text
    }
    // The hint and the label both come from the same labelResId. Only the label adds the required
    // marker.
    InputField(
        value = text,
        hint = stringResource(id = field.labelResId),
        paddingValues = PaddingValues(0.dp),
        label = title,
        supportingText = supportingText,
        visualState = visualState,
        imeAction = if (focusDirection == null) ImeAction.Done else ImeAction.Next,
        keyboardType = keyboardType,
        onInputChange = remember(field) { { value: String -> onValueChange(field, value) } }
    )
    // Each field is followed by a fixed 16dp gap, including the last one before the note.
    HeightSpacer(height = 16.dp)
}

@Composable
private fun ErrorBanner(
    modifier: Modifier,
    text: String,
    onClose: () -> Unit
) {
    // The banner adds 8dp of bottom padding on top of the caller's modifier. Its title is a fixed
    // string resource, and only the description varies.
    PromoBanner(
        modifier = modifier.padding(bottom = 8.dp),
        image = DrawableResIds.imageResId,
        description = BannerTextContainer(text),
        title = BannerTextContainer(stringResource(id = R.string.generation_banner_title)),
        buttonDimensions = ButtonDimensions.SMALL,
        onCloseClick = onClose,
        onClick = {}
    )
}

@Composable
private fun GenerationNote() {
    // The icon and the caption are centred vertically with a 4dp gap between them.
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The null content description keeps the icon out of accessibility output, so the caption
        // alone carries the meaning.
        Icon(
            painter = painterResource(id = R.drawable.ic_info),
            contentDescription = null,
            tint = AppTheme.colors.iconSecondary,
            modifier = Modifier.size(16.dp)
        )
        Text(
            text = stringResource(id = R.string.generation_note),
            style = AppTheme.typography.caption,
            color = AppTheme.colors.textSecondary
        )
    }
}

/**
 * The navigation icon's click is routed to onClose, which GenerationUi maps to navigateBack.
 */
@Composable
private fun GenerationToolbar(onClose: () -> Unit) {
    Toolbar2(
        title = stringResource(id = R.string.generating_toolbar_title),
        navigationIcon = R.drawable.ic_arrow_back,
        onNavigationClick = onClose,
        backgroundColor = AppTheme.colors.toolbarBackground
    )
}

@Composable
private fun GenerateButton(enabled: Boolean, loading: Boolean, onClick: () -> Unit) {
    // The button stretches to full width with 20dp insets on the sides and bottom. The progress
    // indicator follows the loading flag on its own, separately from enabled.
    TextButton(
        text = stringResource(id = R.string.generation_button_text),
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, end = 20.dp, bottom = 20.dp),
        enabled = enabled,
        size = ButtonSize.LARGE,
        isProgressVisible = loading,
        onClick = onClick
    )
}

@Composable
private fun GenerateBodyText() {
    Text(
        text = stringResource(id = R.string.generation_body_text),
        style = AppTheme.typography.body,
        color = AppTheme.colors.textPrimary
    )
}

@Composable
private fun GenerationBody(
    padding: PaddingValues,
    items: Map<FormField, TextItemState>,
    generationFail: Boolean,
    isLocked: Boolean,
    errorTitle: ComposeTextContainer?,
    onValueChange: (FormField, String) -> Unit,
    onBannerClose: () -> Unit
) {
    // IME insets padding shrinks the box above the keyboard, so the bottom-aligned banner stays
    // visible while typing.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.ime)
    ) {
        // The scaffold padding is applied after the 20dp horizontal padding, so the scrolling
        // content clears the top bar and the bottom bar.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 20.dp)
                .padding(padding)
        ) {
            GenerateBodyText()
            HeightSpacer(height = 24.dp)
            ItemsUi(items, isLocked, onValueChange)
            GenerationNote()
        }
        // The banner appears only when both the flag is set and a title exists. A set flag without
        // a title shows nothing.
        if (generationFail && errorTitle != null) {
            ErrorBanner(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .padding(bottom = padding.calculateBottomPadding())
                    .align(Alignment.BottomCenter),
                text = errorTitle.getTextValue(),
                onClose = onBannerClose
            )
        }
    }
}

@Composable
fun GenerationUi(
    viewModel: GenerationViewModel = getViewModel()
) {
    // Reading value inside composition subscribes this function, so each new uiState emission
    // recomposes the screen.
    val state = viewModel.uiState.collectAsState().value
    AdjustResizeEffect()
    Scaffold(
        contentWindowInsets = WindowInsets.systemBars,
        modifier = Modifier.background(color = AppTheme.colors.background),
        topBar = {
            GenerationToolbar(
                onClose = { viewModel.navigateBack() }
            )
        },
        bottomBar = {
            BottomStack(modifier = Modifier.background(color = AppTheme.colors.background)) {
                GenerateButton(
                    enabled = state.enterEnabled && !state.showBanner && !state.generationFail && !state.pendingLoad,
                    loading = state.pendingLoad,
                    onClick = viewModel::generatePromoCode
                )
            }
        },
        content = { padding ->
            GenerationBody(
                padding = padding,
                items = state.items,
                generationFail = state.showBanner,
                isLocked = state.generationFail,
                errorTitle = state.errorTitle,
                onValueChange = viewModel::updateField,
                onBannerClose = viewModel::reset
            )
        }
    )
}
