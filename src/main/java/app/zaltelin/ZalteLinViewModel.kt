/*
 * Holds the sort picker's current choice as a StateFlow seeded from the incoming SortOption. On
 * apply, it posts that choice as an Event into the ViewModelCache slot keyed by SortOption's class
 * name and the tag, then navigates back.
 */
package app.zaltelin

import androidx.lifecycle.ViewModel
import app.catalog.sort.SortOption
import app.listing2.SortOrder as SortTypeUi
import app.listing2.toSortOption
import app.listing2.toSortVariant
import navigation4.RootNavigator
import app.resources2.ViewModelCache
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import ui.state.Event

class ZalteLinViewModel(
    selectType: SortOption,
    private val tag: String,
    private val navigator: RootNavigator,
    private val screenResultsBuffer: ViewModelCache
) : ViewModel() {

  private val _sortTypeFlow: MutableStateFlow<SortTypeUi> =
      MutableStateFlow(selectType.toSortVariant())
  val getSortTypeFlow: StateFlow<SortTypeUi> = _sortTypeFlow.asStateFlow()

  fun selectSortType(sortTypeUi: SortTypeUi) {
    _sortTypeFlow.update { sortTypeUi }
  }

  fun popScreen() {
    navigator.goBack()
  }

  /**
   * The value is posted before goBack, so the result is already in the slot when navigation leaves
   * this screen.
   */
  fun sendSortType() {
    screenResultsBuffer.getViewModel<SortOption>(SortOption::class.java.name, tag)
        .postValue(Event(_sortTypeFlow.value.toSortOption()))
    navigator.goBack()
  }
}
