/*
 * Renders the body of a selection screen: an optional search field, then either a "nothing found"
 * message or a scrolling list of choices, flat or split into titled groups. Search text lives in
 * local state and every change is passed to the caller through onQueryUpdate. Only groups and
 * items whose filtered flag is true are rendered. Each row is a checkbox in multi-select mode and
 * a radio button otherwise, and a tap reports only the item id. selectionButtons draws the footer:
 * reset plus send for multi-select, or a single apply button.
 */
package selection.composition

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.button.ButtonSize
import app.button.ButtonStyle
import app.button.textButtonWithBadge
import app.uikit.ComposeTextContainer
import resources.Strings
import selection.SelectionGroupUi
import selection.SelectionScreenItemUi
import selection.SelectionUi
import logging.Logger2
import ui.checkbox.BaseCheckbox
import ui.theme2.AppTheme
import uikit.composition.HeightSpacer
import uikit.composition.TextRadioButton
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Composable
fun selectionList(
    paddingValues: PaddingValues,
    data: SelectionUi,
    searchEnabled: Boolean,
    searchValue: TextFieldValue,
    isEmpty: Boolean,
    multiSelect: Boolean,
    onItemClicked: (String) -> Unit,
    onQueryUpdate: (String) -> Unit
) {
    // Remembered without a key, so it takes searchValue only on the first composition; later
    // changes to that parameter do not reach the field while this stays composed.
    val innerSearchState = remember { mutableStateOf(searchValue) }

    // Forward every change of the search text to the caller
    LaunchedEffect(Unit) {
        snapshotFlow { innerSearchState.value.text }
            .onEach { onQueryUpdate(it) }
            .launchIn(this)
    }

    Column(
        modifier = Modifier
            .padding(paddingValues)
            .padding(start = 20.dp, top = 8.dp, end = 20.dp, bottom = 20.dp)
            .fillMaxWidth()
    ) {
        if (searchEnabled) {
            // The field shares innerSearchState, so typing here is what drives the flow above.
            uikit.composition.SearchField(
                state = innerSearchState,
                placeholder = ComposeTextContainer.ResContainer(Strings.plh_search_name)
            )

            Spacer(modifier = Modifier.height(22.dp))
        } else {
            Logger2.log("Search by name disabled")
        }

        if (isEmpty) {
            // weight(1f) makes the empty state or the list take the height left under the search
            // field.
            emptyList(modifier = Modifier.weight(1f))
        } else {
            LazyColumn(modifier = Modifier.weight(1f)) {
                // Exhaustive over the two SelectionUi shapes, so adding a third shape stops this
                // from compiling until it is handled here.
                when (data) {
                    is SelectionUi.GroupedList -> addGroupedItems(data, multiSelect, onItemClicked)
                    is SelectionUi.SelectionList -> addFlatItems(data, multiSelect, onItemClicked)
                }
            }
        }
    }

}


private fun LazyListScope.addFlatItems(
    data: SelectionUi.SelectionList,
    multiSelect: Boolean,
    onClick: (String) -> Unit
) {

    val filteredItems = mutableListOf<SelectionScreenItemUi>()
    // Keeps only rows flagged filtered. For example, items A (true) and B (false) render as A
    // alone.
    data.items.forEach {
        if (it.filtered) {
            filteredItems.add(it)
        }
    }

    // No key is given, so rows are identified by their position in the filtered list.
    items(filteredItems) { itemUi ->
        selectionItemUi(
            itemUi = itemUi,
            multiSelect = multiSelect,
            onClick = onClick
        )
    }
}

private fun LazyListScope.addGroupedItems(
    data: SelectionUi.GroupedList,
    multiSelect: Boolean,
    onClick: (String) -> Unit
) {

    val filteredGroups = mutableListOf<SelectionGroupUi>()
    data.groups.forEach {
        if (it.filtered) {
            filteredGroups.add(it)
        }
    }

    // Each visible group adds one header item keyed by group.id, followed by its rows. LazyColumn
    // rejects duplicate keys, so group ids must be unique within the list.
    filteredGroups.forEach { group ->
        item(
            key = group.id
        ) {
            selectionGroupTitle(group.value)
        }

        // A visible group whose items are all unflagged still shows its title, with no rows under
        // it.
        val filteredItems = mutableListOf<SelectionScreenItemUi>()
        group.items.forEach {
            if (it.filtered) {
                filteredItems.add(it)
            }
        }

        items(filteredItems) { itemUi ->
            selectionItemUi(
                itemUi = itemUi,
                multiSelect = multiSelect,
                onClick = onClick
            )
        }
    }
}

@Composable
private fun emptyList(
    modifier: Modifier
) {
    Column(
        modifier = modifier,
        horizontalAlignment = CenterHorizontally
    ) {
        HeightSpacer(60.dp)
        Text(
            text = stringResource(Strings.msg_nothing_found),
            style = AppTheme.typography.titleMedium,
            color = AppTheme.colors.text
        )
        HeightSpacer(12.dp)
        Text(
            text = stringResource(Strings.msg_search_another_query),
            modifier = Modifier.align(CenterHorizontally),
            style = AppTheme.typography.bodyMedium,
            color = AppTheme.colors.textSecondary,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
private fun multiSelectionButtons(
    onFirstAction: () -> Unit,
    enabled: Boolean,
    onSecondAction: () -> Unit
) {

    // Both buttons share the row equally through weight(1f). Only reset honours enabled; send
    // stays clickable.
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        textButtonWithBadge(
            modifier = Modifier.weight(1f),
            text = stringResource(Strings.act_reset),
            contentPadding = PaddingValues(0.dp),
            buttonSize = ButtonSize.LARGE,
            buttonStyle = ButtonStyle.SECONDARY,
            enabled = enabled,
            onClick = { onFirstAction() }
        )

        textButtonWithBadge(
            modifier = Modifier.weight(1f),
            text = stringResource(Strings.act_send),
            contentPadding = PaddingValues(0.dp),
            buttonSize = ButtonSize.LARGE,
            onClick = { onSecondAction() }
        )
    }
}

@Composable
fun selectionButtons(
    multiSelection: Boolean,
    enabled: Boolean,
    onResetClicked: () -> Unit,
    onSendClicked: () -> Unit
) {
    // In single-select mode only the apply button is drawn, and it calls onSendClicked.
    // onResetClicked and enabled play no part in that branch.
    if (multiSelection) {

        multiSelectionButtons(
            onFirstAction = onResetClicked,
            enabled = enabled,
            onSecondAction = onSendClicked
        )

    } else {
        textButtonWithBadge(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(Strings.act_apply),
            buttonSize = ButtonSize.LARGE,
            onClick = { onSendClicked() }
        )
    }
}

@Composable
fun selectionGroupTitle(
    text: String
) {
    Text(
        text = text,
        modifier = Modifier.padding(horizontal = 0.dp, vertical = 8.dp),
        color = AppTheme.colors.textSecondary,
        style = AppTheme.typography.bodyMedium
    )
}

@Composable
fun selectionItemUi(
    itemUi: SelectionScreenItemUi,
    multiSelect: Boolean,
    onClick: (String) -> Unit
) {
    // Neither control flips state itself. Both pass itemUi.id to onClick, and the checked or
    // selected look comes only from itemUi.selected, so the caller must update the data for a tap
    // to show.
    if (multiSelect) {
        BaseCheckbox(
            Modifier,
            itemUi.value,
            onCheckedChange = {
                onClick(itemUi.id)
            },
            checked = itemUi.selected
        )
    } else {
        TextRadioButton(
            text = itemUi.value,
            onClick = {
                onClick(itemUi.id)
            },
            selected = itemUi.selected,
            enabled = true
        )
    }
}
