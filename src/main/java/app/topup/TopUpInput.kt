/*
 * Renders a rubles top-up amount field with a chip below it showing the resulting balance. Each
 * edit passes through formatAmountInput, which groups digits, caps lengths and moves the cursor,
 * and parseAmount turns the display text back into a BigDecimal for onValueChange. A saved focused
 * flag is set on the first focus and is never cleared in this code; it gates both the chip and the
 * clear-button condition. Focus changes swap a "0 ₽" placeholder for an empty field and back.
 */
package app.topup

import app.network3.FormatUtils
import app.uikit.AppIcons
import app.uikit.FilterStrings
import app.uikit.tags.ChipIconStyle
import app.uikit.tags.Tag
import androidx.compose.ui.text.input.ImeAction
import ui.theme2.AppTheme
import uikit.composition.HeightSpacer
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import java.math.BigDecimal

// Функция для получения значения стейта
private fun isFlagSet(focused: State<Boolean>): Boolean = focused.value

// Функция для форматирования положительных значений с "+"
private fun formatSignedAmount(value: BigDecimal): String {
    // Only strictly positive values get "+", so zero has no prefix.
    val prefix = if (value > BigDecimal.ZERO) "+" else ""
    return "$prefix${with(FormatUtils) { value.formatRublesDecimal() }}"
}

// Форматирует введённую сумму: группирует разряды, ограничивает длину целой и дробной части
// и сдвигает курсор с учётом добавленных пробелов
private fun formatAmountInput(
    newValue: TextFieldValue,
    prevValue: TextFieldValue? = null
): TextFieldValue {
    // Spaces and the ruble sign are stripped so the text is rebuilt from raw input, e.g. "1 234 ₽"
    // becomes "1234".
    val cleanValue = newValue.text.replace(" ", "").removeSuffix("₽")
    // Clearing everything yields empty text but keeps the editor's selection.
    if (cleanValue.isEmpty()) {
        return newValue.copy(
            text = ""
        )
    }

    // Either separator splits the text; anything after a second separator is ignored.
    val parts = cleanValue.split('.', ',')
    val currentIntegerPart = parts.firstOrNull()?.filter { it.isDigit() } ?: ""

    // An edit with more than seven integer digits is rejected: the previous value is returned
    // unchanged, or empty text when there is none.
    if (currentIntegerPart.length > 7) {
        return prevValue ?: newValue.copy(
            text = ""
        )
    }

    val formattedIntegerPart = when {
        // An input such as ",5" has no integer digits and is shown as "0,5".
        currentIntegerPart.isEmpty() -> "0"
        // Leading zeros are trimmed, then digits are grouped from the right, e.g. "1234567"
        // reversed is "7654321", chunked and joined as "765 432 1", and reversed again to "1 234
        // 567".
        currentIntegerPart.length > 3 -> currentIntegerPart.trimStart('0').ifEmpty { "0" }.reversed().chunked(3).joinToString(" ").reversed()
        // Two or three digits only lose leading zeros, so "05" becomes "5" and "00" becomes "0".
        currentIntegerPart.length > 1 -> currentIntegerPart.trimStart('0').ifEmpty { "0" }
        else -> currentIntegerPart
    }

    var formattedText = formattedIntegerPart
    val fractionalPart = parts.getOrNull(1)?.filter { it.isDigit() } ?: ""

    // More than two fractional digits is rejected the same way as an overlong integer part.
    if (fractionalPart.length > 2) {
        return prevValue ?: newValue.copy(
            text = ""
        )
    }

    // A trailing separator is kept as a comma so the user can go on typing decimals, e.g. "12."
    // becomes "12, ₽".
    val hasSeparator = cleanValue.endsWith('.') || cleanValue.endsWith(',')
    if (fractionalPart.isNotEmpty() || hasSeparator) {
        formattedText += ","
        if (parts.size > 1) {
            formattedText += fractionalPart
        }
    }

    // formattedIntegerPart always has at least one character, so every non-empty result ends in "
    // ₽".
    if (formattedIntegerPart.isNotEmpty() || fractionalPart.isNotEmpty()) {
        formattedText += " ₽"
    }

    val prevText = prevValue?.text?.replace(" ", "")?.removeSuffix("₽")
    val prevParts = prevText?.split('.', ',')
    val prevIntegerLengthWithoutSpaces = (prevParts?.firstOrNull()?.filter { it.isDigit() } ?: "").length
    val intLengthWithoutSpaces = currentIntegerPart.length

    val newSelection = if (newValue.selection.start == newValue.selection.end) {
        // A run of n digits holds (n-1)/3 group spaces. Typing "4" after "123" gives 0 spaces
        // before and 1 after, so the cursor moves from 4 to 5, past the new space in "1 234 ₽".
        val spacesBefore = if (prevIntegerLengthWithoutSpaces == 0) 0 else (prevIntegerLengthWithoutSpaces - 1) / 3
        val spacesAfter = if (intLengthWithoutSpaces == 0) 0 else (intLengthWithoutSpaces - 1) / 3
        val spacesDiff = spacesAfter - spacesBefore

        val cursor = newValue.selection.end + spacesDiff
        // The upper bound of length minus 2 keeps the cursor in front of the " ₽" suffix.
        TextRange(cursor.coerceIn(0, formattedText.length - 2))
    } else {
        // A range selection keeps its start and is cut off before the suffix.
        TextRange(newValue.selection.start, formattedText.length - 2)
    }

    return newValue.copy(
        text = formattedText,
        selection = newSelection
    )
}

/**
 * Reverses the display format, e.g. "1 234,5 ₽" becomes 1234.5. Empty text or a lone "," gives
 * null, which callers treat as zero.
 */
private fun parseAmount(value: String): BigDecimal? {
    return value
        .replace(" ", "")
        .replace(',', '.')
        .removeSuffix("₽")
        .toBigDecimalOrNull()
}

@Composable
private fun PayChip(
    visible: Boolean,
    balance: BigDecimal,
    inputValue: BigDecimal,
) {
    // The sign of this total picks the colors and the wording of the chip.
    val total = balance + inputValue
    val isZeroOrNegative = total <= BigDecimal.ZERO

    AnimatedVisibility(visible = visible) {
        val textColor =
            animateColorAsState(
                targetValue =
                    when {
                        total < BigDecimal.ZERO -> AppTheme.colors.textNegative
                        total > BigDecimal.ZERO -> AppTheme.colors.textPositive
                        else -> AppTheme.colors.textNeutral
                    },
                label = "Text Color Animation"
            )
        val chipColor =
            animateColorAsState(
                targetValue =
                    when {
                        total < BigDecimal.ZERO -> AppTheme.colors.surfaceNegative
                        total > BigDecimal.ZERO -> AppTheme.colors.surfacePositive
                        else -> AppTheme.colors.surfaceNeutral
                    },
                label = "Chip Color Animation"
            )

        Tag(
            text =
                if (isZeroOrNegative) {
                    stringResource(
                        FilterStrings.resultingBalanceNonPositive,
                        with(FormatUtils) { total.formatRublesDecimal() }
                    )
                } else {
                    stringResource(FilterStrings.resultingBalancePositive, formatSignedAmount(total))
                },
            tagStyle = ChipIconStyle.WithStartIcon,
            color = chipColor.value,
            textColor = textColor.value,
            iconRes = AppIcons.balanceChip,
            textStyle = AppTheme.typography.tagLabel
        )
    }
}

@Composable
fun TopUpInput(
    spacerHeight: Dp,
    enabled: Boolean = true,
    initialBalance: BigDecimal,
    currentInputValue: BigDecimal,
    onValueChange: (BigDecimal) -> Unit
) {
    // The focused flag is saveable and survives recreation, while the text state is only
    // remembered.
    val focused = rememberSaveable { mutableStateOf(false) }
    val input = remember {
        // The starting text drops trailing zeros, so 100.00 is shown as "100 ₽".
        mutableStateOf(formatAmountInput(TextFieldValue(currentInputValue.stripTrailingZeros().toPlainString())))
    }
    val focusInteractionSource = remember { MutableInteractionSource() }
    val balanceFocusRequester = remember { FocusRequester() }

    val inputValue = parseAmount(input.value.text) ?: BigDecimal.ZERO
    // The chip shows when the balance is negative or a positive amount has been entered, the field
    // is not empty, and the field has been focused at least once.
    val isBalanceVisible = (initialBalance < BigDecimal.ZERO || inputValue > BigDecimal.ZERO)
            && input.value.text.isNotEmpty()
            && isFlagSet(focused)

    val isFocused = focusInteractionSource.collectIsFocusedAsState()

    // Requests focus, clears the text and reports zero to the caller.
    fun resetInput() {
        balanceFocusRequester.requestFocus()
        input.value =
            input.value.copy(
                text = ""
            )
        onValueChange(BigDecimal.ZERO)
    }

    // Runs on each focus change. Gaining focus while the field shows "0 ₽" clears it for typing;
    // losing focus with empty text restores "0 ₽" and reports zero.
    LaunchedEffect(isFocused.value) {
        if (isFocused.value) {
            focused.value = true
        }
        if (isFocused.value && input.value.text == "0 ₽") {
            resetInput()
        } else if (!isFocused.value && input.value.text.isEmpty()) {
            input.value = input.value.copy("0 ₽")
            onValueChange(BigDecimal.ZERO)
        }
    }

    val shouldShowClearButton =
        input.value.text.isNotEmpty() && isFlagSet(focused) &&
                isFocused.value

    InputFieldValue(
        modifier = Modifier.focusRequester(balanceFocusRequester),
        value = input.value,
        labelText = stringResource(FilterStrings.topUpLabel),
        hint = stringResource(FilterStrings.topUpPlaceholder),
        isReadOnly = !enabled,
        interactionSource = focusInteractionSource,
        onInputChange = { newValue ->
            input.value = formatAmountInput(newValue, input.value)
            val parsedValue = parseAmount(input.value.text) ?: BigDecimal.ZERO
            onValueChange(parsedValue)
        },
        imeAction = ImeAction.Done,
        paddingValues = PaddingValues()
    )
    HeightSpacer(height = spacerHeight)
    PayChip(isBalanceVisible, initialBalance, inputValue)
}
