package adapters

import K3.b_2
import K3.o_2
import O3.f_2
import O3.g_2
import app.feedback.FurnishKindVariant

object StringValueAdapter : b_2<FurnishKindVariant> {
  /**
   * The !! throws NullPointerException on a null from H(), before fromValue runs.
   */
  override fun b(reader: f_2, customScalarAdapters: o_2):
      FurnishKindVariant = FurnishKindVariant.fromValue(reader.H()!!)

  override fun a(
    writer: g_2,
    customScalarAdapters: o_2,
    `value`: FurnishKindVariant
  ) {
    // Writes only rawValue, so any other state of the variant is not serialized.
    writer.I(value.rawValue)
  }
}
