package app.graphql.queries

import K3.d
import app.graphql.adapter.AllOfficesDataAdapter
import app.graphql.adapter.LocationFilterInputAdapter

data class OfficesQuery constructor(
    public val city: K3.C_2<Any?> = K3.C_2.a_2,
    public val isCentral: K3.C_2<Boolean?> = K3.C_2.a_2,
    public val project: K3.C_2<Any?> = K3.C_2.a_2,
) : K3.E_2<OfficesQuery.Data> {
  override fun a(writer: O3.g_2, customScalarAdapters: K3.o_2) {
    LocationFilterInputAdapter.writeLocationFilter(writer, customScalarAdapters, this)
  }

  override fun b(): K3.b_2<Data> = AllOfficesDataAdapter.d()

  override fun c(): String =
      "3387e7a92c6cd727cc35a8e6fd30ffb92294b125e35c84fb8bc7f949d9b1da8a"

  override fun d(): String = Companion.document()

  /**
   * Lowercase, matching the operation name in the document.
   */
  override fun name(): String = "offices"

  public companion object {
    /**
     * The document defaults $isCentral to true when the variable is not sent. An explicit null is
     * not replaced by that default. Only totalCount is selected.
     */
    public fun document(): String = "query offices($city: ID, $isCentral: Boolean = true , $project: ID) { allOffices(city: $city, isCentral: $isCentral, project: $project) { totalCount } }"
  }

  public data class AllOffices(
    public val totalCount: Int?,
  )

  public data class Data(
    public val allOffices: AllOffices?,
  ) : K3.A_2.a_2
}
