/*
 * Hosts the sort picker in a Compose fragment: newInstance stores the tag and current SortOption
 * as arguments, and BindUi reads them back to pass into ZalteLinUi.
 */
package app.zaltelin

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.catalog.sort.SortOption
import app.ids.withArguments
import app.uikit.BaseComposeFragment

class ZalteLinFragment : BaseComposeFragment() {

  @Composable
  override fun BindUi() {
    // A missing or wrongly typed argument throws IllegalArgumentException with the key as message,
    // so the fragment must be created through newInstance.
    ZalteLinUi(
        tag = arguments?.get(ARG_SORT_TAG) as? String ?: throw IllegalArgumentException(ARG_SORT_TAG),
        sortType = arguments?.get(ARG_SORT_TYPE) as? SortOption ?: throw IllegalArgumentException(ARG_SORT_TYPE)
    )
  }

  companion object {
    private const val ARG_SORT_TAG = "arg_sort_tag"
    private const val ARG_SORT_TYPE = "arg_sort_type"

    /**
     * The tag later keys the slot that ZalteLinViewModel posts the chosen sort into.
     */
    fun newInstance(tag: String, sortType: SortOption): Fragment {
      return ZalteLinFragment().withArguments(
            ARG_SORT_TAG to tag,
            ARG_SORT_TYPE to sortType
          )
    }
  }
}
