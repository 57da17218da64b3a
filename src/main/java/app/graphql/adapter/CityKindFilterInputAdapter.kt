package app.graphql.adapter

import app.graphql.queries.OtherProjectsQuery
import K3.b_2
import K3.d_2
import K3.o_2
import O3.f_2
import O3.g_2
import K3.C_2

/**
 * Write-only: b always throws, and a emits city and kind only when each one is a C_2.c_2.
 */
internal object CityKindFilterInputAdapter : b_2<OtherProjectsQuery> {
  override fun b(reader: f_2, customScalarAdapters: o_2):
      OtherProjectsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun a(
    writer: g_2,
    customScalarAdapters: o_2,
    value: OtherProjectsQuery
  ) {
    if (value.city is C_2.c_2) {
      writer.G("city") 
      // city is written through the list wrapper while kind is not. Either key is skipped entirely
      // when it is not a C_2.c_2.
      d_2.e(d_2.b(d_2.a(d_2.i))).d(writer, customScalarAdapters,
          value.city) 
    }
    
    if (value.kind is C_2.c_2) {
      writer.G("kind") 
      d_2.e(d_2.i).d(writer, customScalarAdapters,
          value.kind) 
    }
    
  }
}
