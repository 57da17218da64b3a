package app.graphql.queries

import K3.d
import app.graphql.adapter.CityProjectsFilterAdapter
import app.graphql.adapter.SpaceTypesAdapter
import facets.model.Filter

data class ObjectsDataQuery constructor(
    public val city: K3.C_2<Any?>,
    public val projects: K3.C_2<Any?>,
) : K3.E_2<ObjectsDataQuery.Data> {
  override fun a(writer: O3.g_2, customScalarAdapters: K3.o_2) {
    CityProjectsFilterAdapter.write(writer, customScalarAdapters, this)
  }

  override fun b(): K3.b_2<Data> = SpaceTypesAdapter.d()

  override fun c(): String =
      "389a3e278b3524ca5babfd5d9e17939e4892cb120dcd08994bd1867abbdbb62b"

  override fun d(): String = Companion.document()

  override fun name(): String = "ObjectsData"

  public companion object {
    /**
     * Requests allGlobalFlatsFacets four times under aliases that differ only in the type literal,
     * and each alias fills the Data field of the same name. Facets other than RangeFacetType come
     * back with only __typename.
     */
    public fun document(): String = "query ObjectsData($city: ID, $projects: [ID]) { flat: allGlobalFlatsFacets(city: $city, project: $projects, type: \"flat\") { __typename ...filter } parking: allGlobalFlatsFacets(city: $city, project: $projects, type: \"parking\") { __typename ...filter } commercial: allGlobalFlatsFacets(city: $city, project: $projects, type: \"commercial\") { __typename ...filter } pantry: allGlobalFlatsFacets(city: $city, project: $projects, type: \"pantry\") { __typename ...filter } }  fragment filter on FlatFacetsType { count facets { __typename ... on RangeFacetType { name range { min max } } } }"
  }

  /**
   * Flat, Parking, Commercial and Pantry share one shape because every alias selects the same
   * filter fragment.
   */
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
   * Each alias is nullable on its own, so any one type can be null while the others are set.
   */
  public data class Data(
    public val flat: Flat?,
    public val parking: Parking?,
    public val commercial: Commercial?,
    public val pantry: Pantry?,
  ) : K3.A_2.a_2
}
