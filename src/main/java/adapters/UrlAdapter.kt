package adapters

import K3.b_2
import K3.o_2
import O3.f_2
import O3.g_2
import app.feedback.PropertyType

object UrlAdapter : b_2<PropertyType> {
  /**
   * A null from H() throws NullPointerException at !!.
   */
  override fun b(reader: f_2, customScalarAdapters: o_2):
      PropertyType = PropertyType.fromValue(reader.H()!!)

  override fun a(
    writer: g_2,
    customScalarAdapters: o_2,
    `value`: PropertyType
  ) {
    // Serializes the type solely through its rawValue string.
    writer.I(value.rawValue)
  }
}
