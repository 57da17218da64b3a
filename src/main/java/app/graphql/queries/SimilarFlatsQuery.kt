/*
 * Defines the GraphQL query that fetches flats similar to the one with a given id, together with
 * the immutable model its response is parsed into. Apollo calls document() for the query text,
 * serializeVariables to write the single id variable, and adapter() to read the JSON response into
 * Data. The response nests as Data, then SimilarFlats, then a list of Edge, each holding a cursor
 * and an optional Node that carries the flat's fields plus its Floor, Building2, Project and
 * Feature objects. Each of these classes writes equals, hashCode and toString by hand over all of
 * its constructor properties, so instances with the same field values compare and hash equal.
 */
package app.graphql.queries

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import app.feedback.PropertyType
import app.graphql.adapter.SimilarFlatsAdapter
import app.graphql.adapter.SimilarFlatsQueryVariablesAdapter

/**
 * The id is the query's only variable, and equals and hashCode use nothing else, so two
 * SimilarFlatsQuery objects built with the same id are equal.
 */
class SimilarFlatsQuery(
  val id: String
) : Query<SimilarFlatsQuery.Data> {
  /**
   * Returns the text from the companion getter, which builds the same string on every call.
   */
  override fun document(): String = Document.query

  /**
   * Describes the root of the result as a field named "data" whose type is the GraphQL Query type.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  override fun name(): String = "SimilarFlats"

  /**
   * Returns a fixed string that Apollo treats as this operation's identifier, separate from the
   * query text itself.
   */
  override fun id(): String =
      "63de22b002c56bd6c39c3015ef12076ed75438afd39b2d245ea4693d371a884a"

  /**
   * Parsing of the response is delegated to SimilarFlatsAdapter, which produces the Data tree
   * declared below.
   */
  override fun adapter(): Adapter<Data> = SimilarFlatsAdapter.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The whole query instance is passed in, so the variables adapter can read id from it when
    // writing the JSON variables object.
    SimilarFlatsQueryVariablesAdapter.write(writer, customScalarAdapters, this)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is SimilarFlatsQuery) {
      return false
    }
    if (id != other.id) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    return id.hashCode()
  }

  override fun toString(): String = "SimilarFlatsQuery(id=" + id + ")"

  /**
   * The root field similarFlats is nullable, so a response whose similarFlats is null still parses
   * into a Data.
   */
  class Data(
    val similarFlats: SimilarFlats?
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Data) {
        return false
      }
      if (similarFlats != other.similarFlats) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      // A null similarFlats hashes to 0. This keeps hashCode consistent with equals, where two
      // nulls count as equal.
      return similarFlats?.hashCode() ?: 0
    }

    override fun toString(): String = "Data(similarFlats=" + similarFlats + ")"
  }

  /**
   * The list itself is never null, but any element may be, following the nullable items of the
   * GraphQL list.
   */
  class SimilarFlats(
    val edges: List<Edge?>
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is SimilarFlats) {
        return false
      }
      if (edges != other.edges) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      return edges.hashCode()
    }

    override fun toString(): String = "SimilarFlats(edges=" + edges + ")"
  }

  /**
   * The cursor is required, while node may be null even when the edge itself is present.
   */
  class Edge(
    val cursor: String,
    val node: Node?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Edge) {
        return false
      }
      if (cursor != other.cursor) {
        return false
      }
      if (node != other.node) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var hash = cursor.hashCode()
      // Fields are folded in order with multiplier 31. For example, with node null the result is
      // 31 times the cursor hash plus 0.
      hash = 31 * hash + (node?.hashCode() ?: 0)
      return hash
    }

    override fun toString(): String = "Edge(cursor=" + cursor + ", node=" + node + ")"
  }

  /**
   * plan, planPngPreview and promoStart are typed Any?, so their equality and hash come from
   * whatever runtime objects the adapter stores there.
   */
  class Node(
    val id: String,
    val article: String,
    val type: PropertyType,
    val plan: Any?,
    val planPngPreview: Any?,
    val price: Double,
    val fullFinalPrice: Double,
    val promoStart: Any?,
    val number: String,
    val rooms: Int?,
    val area: Double,
    val status: Int?,
    val floor: Floor?,
    val building: Building2?,
    val project: Project?,
    val features: List<Feature?>?,
    val pk: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Node) {
        return false
      }
      if (id != other.id) {
        return false
      }
      if (article != other.article) {
        return false
      }
      if (type != other.type) {
        return false
      }
      if (plan != other.plan) {
        return false
      }
      if (planPngPreview != other.planPngPreview) {
        return false
      }
      // Doubles are compared with compareTo rather than ==, so NaN equals NaN and -0.0 differs
      // from 0.0. This matches Double.hashCode, keeping equal nodes equal in hash.
      if (price.compareTo(other.price) != 0) {
        return false
      }
      if (fullFinalPrice.compareTo(other.fullFinalPrice) != 0) {
        return false
      }
      if (promoStart != other.promoStart) {
        return false
      }
      if (number != other.number) {
        return false
      }
      if (rooms != other.rooms) {
        return false
      }
      // area follows the same compareTo rule as the two prices.
      if (area.compareTo(other.area) != 0) {
        return false
      }
      if (status != other.status) {
        return false
      }
      if (floor != other.floor) {
        return false
      }
      if (building != other.building) {
        return false
      }
      if (project != other.project) {
        return false
      }
      if (features != other.features) {
        return false
      }
      if (pk != other.pk) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var hash = id.hashCode()
      hash = 31 * hash + article.hashCode()
      hash = 31 * hash + type.hashCode()
      hash = 31 * hash + (plan?.hashCode() ?: 0)
      hash = 31 * hash + (planPngPreview?.hashCode() ?: 0)
      // Double.hashCode works from the bit pattern, in line with the compareTo checks in equals.
      hash = 31 * hash + price.hashCode()
      hash = 31 * hash + fullFinalPrice.hashCode()
      hash = 31 * hash + (promoStart?.hashCode() ?: 0)
      hash = 31 * hash + number.hashCode()
      hash = 31 * hash + (rooms?.hashCode() ?: 0)
      hash = 31 * hash + area.hashCode()
      hash = 31 * hash + (status?.hashCode() ?: 0)
      hash = 31 * hash + (floor?.hashCode() ?: 0)
      hash = 31 * hash + (building?.hashCode() ?: 0)
      hash = 31 * hash + (project?.hashCode() ?: 0)
      hash = 31 * hash + (features?.hashCode() ?: 0)
      hash = 31 * hash + (pk?.hashCode() ?: 0)
      return hash
    }

    override fun toString(): String = "Node(id=" + id + ", article=" + article + ", type=" + type + ", plan=" + plan + ", planPngPreview=" + planPngPreview + ", price=" + price + ", fullFinalPrice=" + fullFinalPrice + ", promoStart=" + promoStart + ", number=" + number + ", rooms=" + rooms + ", area=" + area + ", status=" + status + ", floor=" + floor + ", building=" + building + ", project=" + project + ", features=" + features + ", pk=" + pk + ")"
  }

  /**
   * number is a required Int here, unlike the nullable rooms and status on Node.
   */
  class Floor(
    val id: String,
    val number: Int,
    val plan: Any?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Floor) {
        return false
      }
      if (id != other.id) {
        return false
      }
      if (number != other.number) {
        return false
      }
      if (plan != other.plan) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var hash = id.hashCode()
      hash = 31 * hash + number.hashCode()
      hash = 31 * hash + (plan?.hashCode() ?: 0)
      return hash
    }

    override fun toString(): String = "Floor(id=" + id + ", number=" + number + ", plan=" + plan + ")"
  }

  /**
   * All three fields are required strings, so a building object in the response is expected to
   * carry id, name and address.
   */
  class Building2(
    val id: String,
    val name: String,
    val address: String
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Building2) {
        return false
      }
      if (id != other.id) {
        return false
      }
      if (name != other.name) {
        return false
      }
      if (address != other.address) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var hash = id.hashCode()
      hash = 31 * hash + name.hashCode()
      hash = 31 * hash + address.hashCode()
      return hash
    }

    /**
     * The printed label is "Building" rather than the class name.
     */
    override fun toString(): String = "Building(id=" + id + ", name=" + name + ", address=" + address + ")"
  }

  /**
   * isReplacePrice and replacedPrice may each be null on their own, and replacedPrice is held as a
   * String rather than a number.
   */
  class Project(
    val name: String,
    val isReplacePrice: Boolean?,
    val replacedPrice: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Project) {
        return false
      }
      if (name != other.name) {
        return false
      }
      if (isReplacePrice != other.isReplacePrice) {
        return false
      }
      if (replacedPrice != other.replacedPrice) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var hash = name.hashCode()
      hash = 31 * hash + (isReplacePrice?.hashCode() ?: 0)
      hash = 31 * hash + (replacedPrice?.hashCode() ?: 0)
      return hash
    }

    override fun toString(): String = "Project(name=" + name + ", isReplacePrice=" + isReplacePrice + ", replacedPrice=" + replacedPrice + ")"
  }

  /**
   * Only name is selected for a feature. Node.features may be null as a whole, and so may any
   * entry.
   */
  class Feature(
    val name: String
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Feature) {
        return false
      }
      if (name != other.name) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      return name.hashCode()
    }

    override fun toString(): String = "Feature(name=" + name + ")"
  }

  /**
   * The companion holds the query text. A field added to the model classes appears in responses
   * only when it is also selected in this string.
   */
  companion object Document {
    val query: String
      get() = "query SimilarFlats(\$id: ID!) { similarFlats(id: \$id) { edges { cursor node { id article type plan planPngPreview price fullFinalPrice promoStart number rooms area status floor { id number plan } building { id name address } project { name isReplacePrice replacedPrice } features { name } pk } } } }"
  }
}
