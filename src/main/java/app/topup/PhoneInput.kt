/*
 * Phone-number text field built on BaseInputField with the phone mask, its placeholder and the
 * phone keyboard. The caller owns the value and receives edits and IME actions through callbacks.
 */
package app.topup

import androidx.compose.foundation.layout.D_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import interaction.InputInteractionSource
import interaction.InteractionSourceFactory
import keyboard.InputImeAction
import keyboard.InputKeyboard
import mask.InputHelper
import mask.MaskFormatter
import padding.PaddingSpec
import ui.input.BaseInputField
import units.Dimens

/**
 * The label goes through InputHelper.label with the focus flag only when one is given, so a null
 * label stays null. The default interaction source is remembered, so the same instance survives
 * recompositions.
 */
@Composable
fun PhoneInput(
  paddingValues: PaddingSpec = D_2.a(Dimens.dp(0)),
  value: String,
  label: String? = null,
  supportingText: String = "",
  focused: Boolean = false,
  isError: Boolean = false,
  onValueChange: (String) -> Unit = {},
  onAction: (String) -> Unit = {},
  interactionSource: InputInteractionSource = remember { InteractionSourceFactory.create() }
) =
  BaseInputField(
    value = value,
    label = label?.let { InputHelper.label(label, focused) },
    placeholder = MaskFormatter.placeholder(InputVisualState.PHONE),
    leadingIcon = null,
    trailingIcon = null,
    paddingValues = paddingValues,
    supportingText = supportingText,
    centerAligned = false,
    errorText = null,
    transformation = InputVisualState.PHONE,
    keyboardType = InputKeyboard.phone,
    imeAction = InputImeAction.standard,
    activateLabel = true,
    isError = isError,
    interactionSource = interactionSource,
    onValueChange = onValueChange,
    onAction = onAction
  )
