/*
 * Defines a GraphQL query that fetches infrastructure categories, their items and each item's
 * project, along with the typed classes the response is read into. The Apollo runtime sends
 * OPERATION_DOCUMENT, writes the project variable through the variables adapter, and parses the
 * reply into Data with the adapter from adapter(). Edge lists may contain null entries and nodes
 * may be null, so callers must skip them.
 */
package app.graphql.queries

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import app.graphql.adapter.InfraCategoriesAdapter
import app.graphql.adapter.AllInfraCategoriesQuery_VariablesAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Query for all infrastructure categories of a project.
 */
data class AllInfraCategoriesQuery(
  val project: Optional<String?>
) : com.apollographql.apollo3.api.Query<AllInfraCategoriesQuery.Data> {

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * The root is a field named data of the Query type, with no selections attached here.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters
  ) {
    // Passes this instance so the variables adapter can read project.
    AllInfraCategoriesQuery_VariablesAdapter.write(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the adapter so that it reads the response's JSON object into Data.
   */
  override fun adapter(): Adapter<Data> = InfraCategoriesAdapter.obj()

  data class Data(
    val allInfraCategories: AllInfraCategories?
  ) : com.apollographql.apollo3.api.Query.Data

  data class AllInfraCategories(
    val edges: List<Edge?>
  )

  data class Edge(
    val node: Node?
  )

  data class Node(
    val id: String,
    val iconContent: String?,
    val name: String,
    val infraSet: InfraSet
  )

  /**
   * Holds the items of one category, filtered by the same project variable as the outer query.
   */
  data class InfraSet(
    val totalCount: Int?,
    val edges: List<Edge1?>
  )

  data class Edge1(
    val node: Node1?
  )

  data class Node1(
    val id: String,
    val name: String,
    val latitude: Double?,
    val longitude: Double?,
    val project: Project
  )

  data class Project(
    val id: String,
    val globalProjectId: String?,
    val longitude: Double?,
    val latitude: Double?,
    val name: String,
    val imageDisplayPin: String?
  )

  companion object {
    /**
     * Returned by id().
     */
    const val OPERATION_ID: String =
        "19b22a23dc2ee5f617f6af2c192323527257a2fdc0740e491f926cea2012ef63"

    /**
     * ${'$'} emits a literal dollar sign, so the document declares $project and passes it to both
     * allInfraCategories and infraSet.
     */
    const val OPERATION_DOCUMENT: String =
        "query allInfraCategories(${'$'}project: ID) { allInfraCategories(project: ${'$'}project) { edges { node { id iconContent name infraSet(project: ${'$'}project) { totalCount edges { node { id name latitude longitude project { id globalProjectId longitude latitude name imageDisplayPin } } } } } } } }"

    const val OPERATION_NAME: String = "allInfraCategories"
  }
}
