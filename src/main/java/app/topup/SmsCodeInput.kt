/*
 * Centered SMS-code field on BaseInputField that applies the SMS-code mask, placeholder and
 * keyboard, with no label, icons or error text.
 */
package app.topup

import androidx.compose.runtime.Composable
import keyboard.InputImeAction
import keyboard.InputKeyboard
import mask.MaskFormatter
import padding.PaddingSpec
import ui.input.BaseInputField

/**
 * Unlike PhoneInput, it takes no interaction source and always passes isError as false, so this
 * field cannot show a code as invalid.
 */
@Composable
fun SmsCodeInput(
  value: String,
  paddingValues: PaddingSpec,
  supportingText: String = "",
  onValueChange: (String) -> Unit = {},
  onAction: (String) -> Unit = {}
) =
  BaseInputField(
    value = value,
    label = null,
    placeholder = MaskFormatter.placeholder(InputVisualState.SMS_CODE),
    leadingIcon = null,
    trailingIcon = null,
    paddingValues = paddingValues,
    supportingText = supportingText,
    centerAligned = true,
    errorText = null,
    transformation = InputVisualState.SMS_CODE,
    keyboardType = InputKeyboard.smsCode,
    imeAction = InputImeAction.standard,
    activateLabel = true,
    isError = false,
    onValueChange = onValueChange,
    onAction = onAction
  )
