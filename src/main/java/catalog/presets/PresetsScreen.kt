package catalog.presets

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import filterpreset.SelectionFragment

internal class PresetsScreen(
  private val tag: String,
  private val title: String?,
  private val presets: List<app.preset.Preset>
) : FragmentScreen() {

  /**
   * Each call passes the stored tag, nullable title and presets to SelectionFragment.create.
   */
  override fun createContentFragment(): Fragment = SelectionFragment.create(tag, title, presets)
}
