/*
 * Compose input fields for a buyer's name and phone that keep their own edited text in local state
 * and validate it into string-resource error messages. Each composable wires a ModifiedInputField
 * to private check helpers: typing and the done action write the local text, store an error text
 * and report back through callbacks. Error text uses rememberSaveable, so it survives recreation,
 * while the typed text uses plain remember.
 */
package xx

import android.content.Context
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.network3.FormatUtils
import app.topup.ModifiedInputField
import app.topup.InputVisualState
import mask.MaskFormatter
import app.uikit.FilterStrings
import androidx.compose.ui.text.input.KeyboardType
import logging.Logger2

// Component for name input
@Composable
fun BuyerNameField(
    name: String,
    isRequired: Boolean = false,
    focusRequester: FocusRequester? = null,
    onChange: (String, Boolean) -> Unit,
    onBlur: () -> Unit = {}
) {
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused = interactionSource.collectIsFocusedAsState()
    val context = LocalContext.current
    // Seeded from name only on first composition; later changes to the name argument are not
    // copied in.
    val nameValue = remember { mutableStateOf(name) }
    val nameLabel = stringResource(FilterStrings.nameLabel)

    // Only a non-empty initial name is validated, so an empty prefilled field starts without an
    // error even when isRequired is true.
    val initialErrorText = if (name.isNotEmpty()) {
        nameErrorMessage(name, isRequired, context)
    } else {
        ""
    }
    // The lambda, and so initialErrorText, is used only when no saved value exists yet.
    val nameErrorText = rememberSaveable { createNameState(initialErrorText) }

    val isFocusedState = readBooleanState(isFocused)
    
    // Restarts each time the focus flag changes; it re-reads the flag and calls onBlur when it
    // reads true, otherwise it only logs.
    LaunchedEffect(isFocusedState) {
        when {
            readBooleanState(isFocused) -> onBlur()
            else -> Logger2.log("Name field is awaiting for user interaction")
        }
    }

    val nameText = readNameState(nameValue)
    val errorText = readErrorState(nameErrorText)
    ModifiedInputField(
        value = nameText,
        labelText = nameLabel,
        hint = nameLabel,
        supportingText = errorText,
        isError = errorText.isNotEmpty(),
        interactionSource = interactionSource,
        addressItem2 = focusRequester,
        keyboardType = KeyboardType.Text,
        onInputChange = { checkAndCompleteName(onChange, nameValue, isRequired, context, nameErrorText, it) },
        onDone = { checkAndCompleteName(onChange, nameValue, isRequired, context, nameErrorText, nameValue.value) }
    )
}


// Public phone field composable
@Composable
fun BuyerPhoneField(
    phone: String,
    onChange: (Boolean) -> Unit,
    onComplete: (String, Boolean) -> Unit,
    onBlur: () -> Unit = {}
) {
    val interactionSource = remember { MutableInteractionSource() }
    val context = LocalContext.current
    val isFocused = interactionSource.collectIsFocusedAsState()

    val phoneValue = remember { mutableStateOf(phone) }

    val initialErrorText = if (phone.isNotEmpty()) {
        phoneErrorMessage(phone, context)
    } else {
        ""
    }
    val phoneErrorText = rememberSaveable { createPhoneState(initialErrorText) }

    // Depends on the phone argument, not phoneValue: while that argument is empty no error shows,
    // even if one is stored.
    val errorText = if (phone.isNotEmpty()) {
        readTextState(phoneErrorText)
    } else {
        ""
    }
    val phoneLabel = stringResource(FilterStrings.phoneLabel)

    val isFocusedState = readPhoneBooleanState(isFocused)
    
    LaunchedEffect(isFocusedState) {
        when {
            readPhoneBooleanState(isFocused) -> onBlur()
            else -> Logger2.log("Phone field is awaiting for user interaction")
        }
    }

    ModifiedInputField(
        value = readPhoneState(phoneValue),
        labelText = phoneLabel,
        supportingText = errorText,
        isError = errorText.isNotEmpty(),
        hint = MaskFormatter.placeholder(InputVisualState.PHONE),
        visualState = InputVisualState.PHONE,
        keyboardType = KeyboardType.Phone,
        onInputChange = { checkAndUpdatePhone(onChange, phoneErrorText, phoneValue, it) },
        onDone = { checkAndCompletePhone(onComplete, phoneValue, context, phoneErrorText, phoneValue.value) },
        interactionSource = interactionSource
    )
}

/**
 * Order matters: an empty required name gets the required message first; anything else, an empty
 * optional name included, goes to isNameInvalid. An empty result means valid.
 */
private fun nameErrorMessage(name: String, isRequired: Boolean, context: android.content.Context): String {
    return when {
        name.isEmpty() && isRequired -> context.getString(FilterStrings.nameRequired)
        isNameInvalid(name) -> context.getString(FilterStrings.nameInvalid)
        else -> ""
    }
}

/**
 * Only length is checked: an 11-character value fails, any value of 12 or more passes.
 */
private fun phoneErrorMessage(phone: CharSequence, context: android.content.Context): String {
    return when {
        phone.length < 12 -> context.getString(FilterStrings.phoneInvalid)
        else -> ""
    }
}

/**
 * A name with letters is judged after trimming; if trimming leaves nothing, the untrimmed string
 * is checked instead.
 */
private fun isNameInvalid(name: String): Boolean {
    val trimmedName = name.trim()
    return (trimmedName.isNotEmpty() && !with(FormatUtils) { trimmedName.isRussianWord() }) ||
           (trimmedName.isEmpty() && !with(FormatUtils) { name.isRussianWord() })
}

/**
 * These read/write/create helpers are plain accessors over Compose state; reading them during
 * composition subscribes the field to later writes.
 */
private fun readNameState(state: MutableState<String>): String = state.value

private fun writeNameState(state: MutableState<String>, value: String) {
    state.value = value
}

private fun createNameState(initialValue: String): MutableState<String> {
    return mutableStateOf(initialValue)
}

private fun readErrorState(state: MutableState<String>): String = state.value

private fun writeErrorState(state: MutableState<String>, value: String) {
    state.value = value
}

private fun readBooleanState(state: State<Boolean>): Boolean {
    return state.value
}

private fun readPhoneState(state: MutableState<String>): String {
    return state.value
}

private fun writePhoneState(state: MutableState<String>, value: String) {
    state.value = value
}

private fun createPhoneState(initialValue: String): MutableState<String> {
    return mutableStateOf(initialValue)
}

private fun readPhoneBooleanState(state: State<Boolean>): Boolean {
    return state.value
}

private fun readTextState(state: MutableState<String>): String {
    return state.value
}

private fun writeTextState(state: MutableState<String>, value: String) {
    state.value = value
}

/**
 * Used by typing and the done action: stores the value, recomputes the error text, then reports
 * the value with a flag that is true when an error is set.
 */
private fun checkAndCompleteName(
    onChange: (String, Boolean) -> Unit,
    nameState: MutableState<String>,
    isRequired: Boolean,
    context: android.content.Context,
    errorTextState: MutableState<String>,
    value: String
) {
    writeNameState(nameState, value)
    val errorMsg = nameErrorMessage(readNameState(nameState), isRequired, context)
    writeErrorState(errorTextState, errorMsg)
    val hasError = readErrorState(errorTextState).isNotEmpty()
    onChange(readNameState(nameState), hasError)
}

// Reports validity from the mask length and the error text shown before this update
private fun checkAndUpdatePhone(
    onChange: (Boolean) -> Unit,
    errorTextState: MutableState<String>,
    phoneState: MutableState<String>,
    value: String
) {
    // Tested on the raw value before digits are stripped.
    val maskComplete = value.length == 12
    // The error text is not recomputed here, so a message left by a previous done action keeps
    // this false until the next done action clears it.
    val phoneValid = maskComplete && readTextState(errorTextState).isEmpty()
    writePhoneState(phoneState, with(FormatUtils) { value.digitsOnly() })
    onChange(phoneValid)
}

private fun checkAndCompletePhone(
    onComplete: (String, Boolean) -> Unit,
    phoneState: MutableState<String>,
    context: android.content.Context,
    errorTextState: MutableState<String>,
    value: String
) {
    // From onDone, value is the digits-only text stored by checkAndUpdatePhone, so the length test
    // counts digits only.
    writePhoneState(phoneState, value)
    val errorMsg = phoneErrorMessage(readPhoneState(phoneState), context)
    writeTextState(errorTextState, errorMsg)
    val hasError = readTextState(errorTextState).isNotEmpty()
    // The caller gets digits-only text and a flag that is true when an error is stored.
    onComplete(with(FormatUtils) { readPhoneState(phoneState).digitsOnly() }, hasError)
}
