/*
 * Builds a GraphQL query that asks only for the total count of offices matching an optional city,
 * central flag and project. LocationFilterInputAdapter writes the variables, and
 * AllOfficesDataAdapter parses the response into Data.allOffices.totalCount.
 */
package app.graphql.queries

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapter.AllOfficesDataAdapter
import app.graphql.adapter.LocationFilterInputAdapter

/**
 * All variables default to Absent. An absent isCentral lets the document's default of true apply,
 * whereas a present null overrides that default.
 */
data class OfficesQuery constructor(
    public val city: Optional<String?> = Optional.Absent,
    public val isCentral: Optional<Boolean?> = Optional.Absent,
    public val project: Optional<String?> = Optional.Absent,
) : Query<OfficesQuery.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    LocationFilterInputAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = AllOfficesDataAdapter.obj()

  override fun id(): String =
      "3387e7a92c6cd727cc35a8e6fd30ffb92294b125e35c84fb8bc7f949d9b1da8a"

  override fun document(): String = Companion.document()

  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  /**
   * Matches the operation name declared in the document text.
   */
  override fun name(): String = "offices"

  public companion object {
    /**
     * Only totalCount is selected, so changing the fields requested means updating AllOffices and
     * its adapter as well.
     */
    public fun document(): String = "query offices(\$city: ID, \$isCentral: Boolean = true , \$project: ID) { allOffices(city: \$city, isCentral: \$isCentral, project: \$project) { totalCount } }"
  }

  public data class AllOffices(
    public val totalCount: Int?,
  )

  public data class Data(
    public val allOffices: AllOffices?,
  ) : Query.Data
}
