/*
 * Draws the sort picker: a scaffold with a close toolbar, a scrolling list of every SortOrder
 * value and an apply button. The screen's ViewModel comes from Koin with the tag and initial
 * SortOption as parameters, and its state flow decides which row is marked selected. Tapping a row
 * only updates that state; apply sends the choice back, while closing leaves without sending
 * anything.
 */
package app.zaltelin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.button.ButtonSize
import app.button.textButtonWithBadge
import app.catalog.sort.SortOption
import app.listing2.SortOrder as SortTypeUi
import app.premises3.R
import cell.CommonCell
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import ui.theme2.AppTheme
import uikit.composition.Selectable
import uikit.composition.toolBarWithTitles
import stack.BottomStack

@Composable
fun ZalteLinUi(tag: String, sortType: SortOption) {
  // The ViewModel is held by the current ViewModelStoreOwner, so recompositions reuse the same
  // instance and the pending selection survives them.
  val viewModel = getViewModel<ZalteLinViewModel>(parameters = { createSortState(tag, sortType) })
  // Collecting as state makes each selectSortType call recompose the list with the newly selected
  // row.
  val viewState = viewModel.getSortTypeFlow.collectAsState().value
  Scaffold(
      contentWindowInsets = WindowInsets.systemBars,
      topBar = { topBarContent(viewModel) },
      bottomBar = { bottomBarContent(viewModel) }
  ) { padding ->
    selectionListContent(viewState, viewModel, padding)
  }
}

/**
 * The holder keeps tag first and sortType second, the order in which the ViewModel factory
 * receives them.
 */
private fun createSortState(tag: String, sortType: SortOption): ParametersHolder =
    parametersOf(tag, sortType)

@Composable
private fun topBarContent(viewModel: ZalteLinViewModel) {
  toolBarWithTitles(
      title = stringResource(R.string.action_sort),
      navigationIcon = R.drawable.ic_close,
      iconTint = AppTheme.colors.iconPrimary,
      onNavigationClick = viewModel::popScreen
  )
}

@Composable
private fun bottomBarContent(viewModel: ZalteLinViewModel) {
  BottomStack {
    confirmButton(viewModel)
  }
}

@Composable
private fun confirmButton(viewModel: ZalteLinViewModel) {
  textButtonWithBadge(
      modifier = Modifier.fillMaxWidth(),
      text = stringResource(R.string.button_apply),
      contentPadding = PaddingValues(
          start = 16.dp,
          top = 0.dp,
          end = 16.dp,
          bottom = 20.dp,
      ),
      size = ButtonSize.LARGE,
      onClick = viewModel::sendSortType
  )
}

@Composable
private fun selectionListContent(selectType: SortTypeUi, viewModel: ZalteLinViewModel, padding: PaddingValues) {
  SelectionList(
      scaffoldPaddings = padding,
      selectType = selectType,
      onChangeClicked = viewModel::selectSortType
  )
}

@Composable
fun SelectionItemUi(type: SortTypeUi, selected: Boolean, onClick: (SortTypeUi) -> Unit) {
  // This size modifier goes to the label cell, while the Selectable itself gets a bare Modifier,
  // so the 48dp height and full width apply to the cell inside.
  val modifier = Modifier
      .fillMaxWidth()
      .height(48.dp)
  Selectable(
      modifier = Modifier,
      verticalAlignment = Alignment.CenterVertically,
      selected = selected,
      onClick = { onClick(type) }
  ) {
    selectionItemLabel(modifier, type)
  }
}

@Composable
private fun selectionItemLabel(modifier: Modifier, type: SortTypeUi) {
  CommonCell(
      modifier = modifier,
      title = stringResource(type.value)
  )
}

@Composable
fun SelectionList(scaffoldPaddings: PaddingValues,
                  selectType: SortTypeUi,
                  onChangeClicked: (SortTypeUi) -> Unit) {
  val scrollState = rememberScrollState()
  // Scaffold padding comes before fillMaxSize and the inner 16dp/20dp padding, so content clears
  // the bars first; verticalScroll comes last, so all padding stays outside the scrolling area.
  Column(
      modifier = Modifier
          .padding(scaffoldPaddings)
          .fillMaxSize()
          .padding(
              horizontal = 16.dp,
              vertical = 20.dp
          )
          .verticalScroll(scrollState),
      verticalArrangement = Arrangement.spacedBy(8.dp),
      horizontalAlignment = Alignment.Start
  ) {
    // One row per enum value in declaration order; a row is selected only when it equals
    // selectType, so exactly one row shows as selected.
    SortTypeUi.values().forEach { sortVariant ->
      SelectionItemUi(
          type = sortVariant,
          selected = sortVariant == selectType,
          onClick = onChangeClicked
      )
    }
  }
}
