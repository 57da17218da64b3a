package adapters

import K3.b_2
import K3.o_2
import O3.f_2
import O3.g_2
import app.feedback.PresetFilterTheme

object IdentifierAdapter : b_2<PresetFilterTheme> {
  /**
   * A null from H() fails at !! with NullPointerException, before fromValue is called.
   */
  override fun b(reader: f_2, customScalarAdapters: o_2):
      PresetFilterTheme = PresetFilterTheme.fromValue(reader.H()!!)

  override fun a(
    writer: g_2,
    customScalarAdapters: o_2,
    `value`: PresetFilterTheme
  ) {
    // Only rawValue is written. No other part of the theme is serialized.
    writer.I(value.rawValue)
  }
}
