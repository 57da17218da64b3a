/*
 * Shows the address step of registration as a scrolling list of address fields, with a help
 * button, an enter button and a progress indicator laid over the centre. The list comes from the
 * presenter's premisesFlow, and each entry becomes either a select field or a text input. Both
 * kinds of field send user actions back to the presenter as AddressEvent values. The screen reads
 * presenter state through collectAsState, so it recomposes whenever those flows emit.
 */
package app.registration.address

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.address.AddressPresenter
import address.selection.AddressEvent
import address.selection.AddressItemUi
import address.selection.AddressLevel
import resources.AppStrings
import resources.Icons
import app.topup.ModifiedInputField
import registration.ui.composition.EnterButton
import registration.ui.composition.RegistrationProgress
import uikit.composition.HelpButton
import uikit.composition.singleSelectField
import ui.theme2.AppTheme

@Composable
fun Address(useCase: AddressPresenter) {
    // Box stacks its children, and RegistrationProgress comes after the column, so it is drawn on
    // top of it and centred.
    Box {
        Column(Modifier.fillMaxSize()) {
            // weight(1f) gives the list all the height left over after the help button, enter
            // button and 34dp spacer, so those stay pinned at the bottom while the list scrolls.
            Body(Modifier.weight(1f), useCase)
            HelpButton(onHelpClicked = useCase::onSendAddress)
            AddressEnterButton(useCase)
            Spacer(Modifier.height(34.dp))
        }
        RegistrationProgress(Modifier.align(Alignment.Center), useCase)
    }
}

@Composable
private fun AddressEnterButton(useCase: AddressPresenter) {
    // The enter button is enabled exactly while miriTroFlow holds true.
    val enabled = useCase.miriTroFlow.collectAsState().value
    EnterButton(
        text = stringResource(AppStrings.enterButton),
        enabled = enabled,
        doOnClick = { useCase.restartCheck() }
    )
}

@Composable
private fun Body(modifier: Modifier, useCase: AddressPresenter) {
    // Each new emission of premisesFlow recomposes the body and rebuilds the list items.
    val premises = useCase.premisesFlow.collectAsState().value
    LazyColumn(
        modifier = modifier.padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The title is the first lazy item, so it scrolls away together with the fields.
        item {
            Spacer(Modifier.height(24.dp))
            Text(
                text = stringResource(AppStrings.addressTitle),
                style = AppTheme.typography.title,
                color = AppTheme.colors.titleText
            )
            Spacer(Modifier.height(24.dp))
        }

        items(premises) { item ->
            when (item) {
                is AddressItemUi.SelectAddressItemUi -> {
                    // The second argument is false for BUILDING and PREMISE_TYPE and true for
                    // every other level; for BUILDING, !(true || false) gives false.
                    val event = AddressEvent.SelectEvent(item, !(item.type == AddressLevel.BUILDING || item.type == AddressLevel.PREMISE_TYPE))
                    SelectFiled(item) { useCase.onAddressEvent(event) }
                }
                is AddressItemUi.InputAddressItemUi ->
                    InputField(item) { useCase.onAddressEvent(AddressEvent.InputEvent(item, it)) }
            }
        }
    }
}

@Composable
private fun InputField(
    ui: AddressItemUi.InputAddressItemUi,
    onValueChange: (String) -> Unit,
) {
    val error = ui.haveError
    // The error text is resolved only when haveError is set, and isError below is true only when
    // that text is not empty.
    val errorText = if (error) stringResource(ui.errorId) else ""
    // A null value shows an empty field, and the input is read-only while the item is disabled.
    ModifiedInputField(
        value = ui.value?.name ?: "",
        hint = ui.title.getTextValue(),
        paddingValues = PaddingValues(0.dp),
        labelText = ui.title.getTextValue(),
        supportingText = errorText,
        isError = errorText.isNotEmpty(),
        isReadOnly = !ui.isEnabled,
        onInputChange = { onValueChange(it) }
    )
}

@Composable
private fun SelectFiled(
    item: AddressItemUi.SelectAddressItemUi,
    onClick: () -> Unit,
) {
    // The fourth argument is true only when a value has been chosen; with no value, an empty name
    // is shown under the title.
    singleSelectField(
        item.value?.name ?: "",
        item.title.getTextValue(),
        Modifier.fillMaxWidth(),
        item.value != null,
        enabled = item.isEnabled,
        onClick = onClick
    )
}
