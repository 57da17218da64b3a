package input

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import ui.input.BaseInput

/** A one-line text field with a hint; a non-blank [error] is shown under it as the field's error. */
@Composable
fun inputField(
    value: String,
    hint: String,
    error: String,
    onValueChange: (String) -> Unit,
    padding: PaddingValues,
) = BaseInput(
    value = value,
    label = null,
    hint = hint,
    errorText = error.ifEmpty { null },
    paddingValues = padding,
    imeAction = ImeAction.Done,
    keyboardType = KeyboardType.Email,
    singleLine = true,
    isPassword = false,
    maxLines = 1,
    onDone = null,
    onInputChange = onValueChange,
    onLabelChange = {},
)
