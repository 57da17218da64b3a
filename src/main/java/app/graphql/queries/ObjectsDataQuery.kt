/*
 * Builds a GraphQL query that fetches facet data for four kinds of space in one request, filtered
 * by an optional city and list of projects. The document aliases the same allGlobalFlatsFacets
 * field four times, changing only the type argument. CityProjectsFilterAdapter writes the city and
 * projects variables, and SpaceTypesAdapter reads the response into Data. Each alias lands in its
 * own small class that holds the typename and a shared Filter model.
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
import app.graphql.adapter.CityProjectsFilterAdapter
import app.graphql.adapter.SpaceTypesAdapter
import facets.model.Filter

/**
 * Neither variable has a default, so callers must pass both; Optional.Absent leaves the variable
 * out, while a present null sends an explicit null.
 */
data class ObjectsDataQuery constructor(
    public val city: Optional<String?>,
    public val projects: Optional<List<String?>?>,
) : Query<ObjectsDataQuery.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    CityProjectsFilterAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps SpaceTypesAdapter so it reads the response as a JSON object.
   */
  override fun adapter(): Adapter<Data> = SpaceTypesAdapter.obj()

  override fun id(): String =
      "389a3e278b3524ca5babfd5d9e17939e4892cb120dcd08994bd1867abbdbb62b"

  override fun document(): String = Companion.document()

  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  override fun name(): String = "ObjectsData"

  public companion object {
    /**
     * The four selections differ only in their alias and type literal, so adding a space type
     * means adding both an alias here and a matching field in Data. The filter fragment asks for
     * name and range only on RangeFacetType, so any other facet type comes back with just
     * __typename.
     */
    public fun document(): String = "query ObjectsData(\$city: ID, \$projects: [ID]) { flat: allGlobalFlatsFacets(city: \$city, project: \$projects, type: \"flat\") { __typename ...filter } parking: allGlobalFlatsFacets(city: \$city, project: \$projects, type: \"parking\") { __typename ...filter } commercial: allGlobalFlatsFacets(city: \$city, project: \$projects, type: \"commercial\") { __typename ...filter } pantry: allGlobalFlatsFacets(city: \$city, project: \$projects, type: \"pantry\") { __typename ...filter } }  fragment filter on FlatFacetsType { count facets { __typename ... on RangeFacetType { name range { min max } } } }"
  }

  public data class Flat(
    public val __typename: String,
    public val filter: Filter,
  )

  public data class Parking(
    public val __typename: String,
    public val filter: Filter,
  )

  public data class Commercial(
    public val __typename: String,
    public val filter: Filter,
  )

  public data class Pantry(
    public val __typename: String,
    public val filter: Filter,
  )

  /**
   * Every alias is nullable, so a null result for one type leaves only that field null.
   */
  public data class Data(
    public val flat: Flat?,
    public val parking: Parking?,
    public val commercial: Commercial?,
    public val pantry: Pantry?,
  ) : Query.Data
}
