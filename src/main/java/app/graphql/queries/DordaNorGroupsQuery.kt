/*
 * Defines an Apollo GraphQL query that fetches flat furnish groups with their options and the
 * variants of each option. The four constructor variables are written out by
 * FlatFilterInputAdapter2, and the response is read through ResultAdapter2 into the nested Data,
 * Result, Edge, Node, Option and Variant classes. The query text lives in the companion's
 * OPERATION_DOCUMENT. Equality, hashing and toString are all based on the same four variables, so
 * two queries built with equal inputs compare equal.
 */
package app.graphql.queries

import app.feedback.FurnishKindVariant
import app.graphql.adapter.FlatFilterInputAdapter2
import app.graphql.adapter.ResultAdapter2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Each variable is an Optional, so a variable can be left absent as distinct from being present
 * with a null value; how each case is written is decided by FlatFilterInputAdapter2.
 */
public class DordaNorGroupsQuery(
  public val flatId: Optional<String?>,
  public val isVisibleOnDsl: Optional<Boolean?>,
  public val isVisibleOnProject: Optional<Boolean?>,
  public val projectSlug: Optional<String?>,
) : Query<DordaNorGroupsQuery.Data> {
  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    FlatFilterInputAdapter2.write(writer, customScalarAdapters, this)
  }

  /**
   * Wrapping with obj() makes the adapter read Data from a JSON object.
   */
  public override fun adapter(): Adapter<Data> = ResultAdapter2.obj()

  /**
   * Apollo exposes this value as the operation id, for example when persisted queries are used.
   */
  public override fun id(): String = "0948314cbf14fb83aa412af3a41aee2228c18dd4e7a1c775b69cf1f12d0599c2"

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DordaNorGroupsQuery) return false

    if (flatId != other.flatId) return false
    if (isVisibleOnDsl != other.isVisibleOnDsl) return false
    if (isVisibleOnProject != other.isVisibleOnProject) return false
    if (projectSlug != other.projectSlug) return false

    return true
  }

  /**
   * The fields are folded in order with the multiplier 31, matching the four fields that equals
   * compares, so equal queries hash alike.
   */
  public override fun hashCode(): Int {
    var result = flatId.hashCode()
    result = 31 * result + isVisibleOnDsl.hashCode()
    result = 31 * result + isVisibleOnProject.hashCode()
    result = 31 * result + projectSlug.hashCode()
    return result
  }

  public override fun name(): String = "DordaNorGroups"

  /**
   * Only a bare "data" field on the Query type is described here; the nested selections are parsed
   * by the result adapter.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  public override fun toString(): String =
      "DordaNorGroupsQuery(flatId=$flatId, isVisibleOnDsl=$isVisibleOnDsl, isVisibleOnProject=$isVisibleOnProject, projectSlug=$projectSlug)"

  /**
   * result is null when the server returns null for the aliased allFlatFurnishes field.
   */
  public data class Data(
    public val result: Result?,
  ) : Query.Data

  public data class Result(
    public val edges: List<Edge?>,
  )

  public data class Edge(
    public val node: Node?,
  )

  /**
   * The options list and each of its entries may be null, and so may each entry of
   * Option.variants.
   */
  public data class Node(
    public val id: String,
    public val name: String,
    public val slug: String,
    public val isGift: Boolean?,
    public val relatedGroup: String?,
    public val excludedGroup: String?,
    public val blockingReasonText: String,
    public val dependsEvery: Boolean,
    public val variantsView: FurnishKindVariant,
    public val order: Int,
    public val options: List<Option?>?,
  )

  public data class Option(
    public val id: String,
    public val name: String,
    public val slug: String,
    public val icon: String,
    public val placeholderIcon: Any?,
    public val placeholderCaption: String,
    public val coveredByPrice: String?,
    public val variantsHeadline: String,
    public val variantsHeadlineTooltip: String,
    public val titleProjectPage: String,
    public val variants: List<Variant?>?,
  )

  public data class Variant(
    public val groupSlug: String?,
    public val optionSlug: String?,
    public val id: String,
    public val name: String,
    public val description: String,
    public val isGift: Boolean,
    public val price: Double?,
    public val relatedGroup: String?,
  )

  public companion object {
    /**
     * The alias result: maps allFlatFurnishes onto Data.result, and the four variables reach only
     * the variants field, so they never filter groups or options.
     */
    public val OPERATION_DOCUMENT: String
      get() =
          "query DordaNorGroups(\$flatId: ID, \$isVisibleOnDsl: Boolean, \$isVisibleOnProject: Boolean, \$projectSlug: String) { result: allFlatFurnishes { edges { node { id name slug isGift relatedGroup excludedGroup blockingReasonText dependsEvery variantsView order options { id name slug icon placeholderIcon placeholderCaption coveredByPrice variantsHeadline variantsHeadlineTooltip titleProjectPage variants(projectSlug: \$projectSlug, flatId: \$flatId, isVisibleOnDsl: \$isVisibleOnDsl, isVisibleOnProject: \$isVisibleOnProject) { groupSlug optionSlug id name description isGift price relatedGroup } } } } } }"
  }
}
