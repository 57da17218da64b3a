/*
 * Describes a selection screen that builds a SelectionFragment from the tag, title, data and
 * preselected values. The list constructor leaves search on. The single-value constructor wraps
 * its value in a list, or passes an empty list for null, and turns search off.
 */
package ui.selection

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import app.uikit.ComposeTextContainer
import com.beldevia.data.model.domain.selection.SelectionData
import selection.SelectionSetting
import selection2.SelectionFragment

class SelectionPage(
    private val tag: String,
    private val title: ComposeTextContainer,
    private val data: SelectionData,
    private val selectedValues: List<String>,
    private val multiSelect: Boolean,
) : FragmentScreen() {

    /**
     * Passed to the fragment as searchEnabled; it becomes false only when the single-value
     * constructor body runs.
     */
    private var initiallySelected: Boolean = true

    constructor(
        tag: String, title: ComposeTextContainer,
        data: SelectionData,
        selectedValue: String?,
        multiSelect: Boolean,
    ) : this(tag, title, data, selectedValue?.let { listOf(it) }.orEmpty(), multiSelect) {
        initiallySelected = false
    }

    override fun createContentFragment(): Fragment {
        val setting = SelectionSetting(
            data = data,
            selectedValues = selectedValues,
            multiSelection = multiSelect,
            searchEnabled = initiallySelected
        )
        return SelectionFragment.newInstance(tag, title, setting)
    }
}
