/*
 * Models a GraphQL query that lists premises matching up to four filters: article, pk, type and
 * statuses. Each filter is wrapped in an Apollo Optional so it can be left out of the request. The
 * companion builds the query text, serializeVariables hands the filters to SearchFilterAdapter,
 * and adapter() hands response parsing to GlobalFlatsDataAdapter3. The nested classes mirror the
 * response: Data holds AllGlobalFlatsV2, whose edges each wrap a Node describing one premise with
 * its Building, Project, Floor and Feature list. Each nested class compares and hashes all of its
 * fields, and the query compares its four filters.
 */
package app.graphql.queries

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import app.feedback.PropertyType
import app.graphql.adapter.GlobalFlatsDataAdapter3
import app.graphql.adapter.SearchFilterAdapter

/**
 * The four filters map one-to-one onto the variables $article, $pk, $type and $statuses declared
 * in the query text.
 */
class PremisesInfoQuery(
  val article: Optional<String?>,
  val pk: Optional<List<String?>?>,
  val type: Optional<String?>,
  val statuses: Optional<List<String?>?>
) : Query<PremisesInfoQuery.Data> {
  class AllGlobalFlatsV2(
    val edges: List<Edge?>
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AllGlobalFlatsV2) return false
      if (edges != other.edges) return false
      return true
    }

    override fun hashCode(): Int {
      var result = edges.hashCode()
      return result
    }

    override fun toString(): String = """AllGlobalFlatsV2(edges=$edges)"""
  }

  /**
   * factDate and finishDate are typed Any?, so equals and hashCode use whatever equals and
   * hashCode the runtime object provides.
   */
  class Building(
    val id: String,
    val name: String,
    val address: String,
    val presentationLink: String,
    val currentLevel: Int,
    val factDate: Any?,
    val finishDate: Any?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Building) return false
      if (id != other.id) return false
      if (name != other.name) return false
      if (address != other.address) return false
      if (presentationLink != other.presentationLink) return false
      if (currentLevel != other.currentLevel) return false
      if (factDate != other.factDate) return false
      if (finishDate != other.finishDate) return false
      return true
    }

    override fun hashCode(): Int {
      var result = id.hashCode()
      result = 31 * result + name.hashCode()
      result = 31 * result + address.hashCode()
      result = 31 * result + presentationLink.hashCode()
      result = 31 * result + currentLevel.hashCode()
      // hashCode on an Any? receiver gives 0 for null, so a missing date adds 0 before the next
      // multiply by 31.
      result = 31 * result + factDate.hashCode()
      result = 31 * result + finishDate.hashCode()
      return result
    }

    override fun toString(): String =
        """Building(id=$id, name=$name, address=$address, presentationLink=$presentationLink, currentLevel=$currentLevel, factDate=$factDate, finishDate=$finishDate)"""
  }

  override fun document() = PremisesInfoQueryDocument.text()

  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  override fun name() = "PremisesInfo"

  companion object PremisesInfoQueryDocument {
    /**
     * The variable declarations and the allGlobalFlatsV2 arguments appear in the same order as the
     * constructor parameters, and none of them is marked required, matching the Optional wrappers.
     * pk is declared as [ID] and carried as a list of strings.
     */
    fun text(): String = "query PremisesInfo(" + "\$article: String, " +
        "\$pk: [ID], " + "\$type: String, " + "\$statuses: [String]" +
        ") { allGlobalFlatsV2(" + "article: \$article, " + "pk: \$pk, " +
        "type: \$type, " + "statuses: \$statuses" + ") { edges { node { id article type rooms area status building { id name address presentationLink currentLevel factDate finishDate } buildingTotalFloor fullFinalPrice originalPrice features { name } project { name slug isReplacePrice replacedPrice } floor { number } number pk } } } }"
  }

  /**
   * The same literal is returned on every call, whatever the filters hold.
   */
  override fun id() = "4046bfe7c081c2fc0d96fbf9b448d84c34986dcf35b99f78358f1ccbb76463ad"

  class Data(
    val allGlobalFlatsV2: AllGlobalFlatsV2?
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (allGlobalFlatsV2 != other.allGlobalFlatsV2) return false
      return true
    }

    override fun hashCode(): Int {
      var result = allGlobalFlatsV2?.hashCode() ?: 0
      return result
    }

    override fun toString(): String = """Data(allGlobalFlatsV2=$allGlobalFlatsV2)"""
  }

  class Edge(
    val node: Node?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Edge) return false
      if (node != other.node) return false
      return true
    }

    override fun hashCode(): Int {
      var result = node?.hashCode() ?: 0
      return result
    }

    override fun toString(): String = """Edge(node=$node)"""
  }

  class Feature(
    val name: String
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Feature) return false
      if (name != other.name) return false
      return true
    }

    override fun hashCode(): Int {
      var result = name.hashCode()
      return result
    }

    override fun toString(): String = """Feature(name=$name)"""
  }

  class Floor(
    val number: Int
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Floor) return false
      if (number != other.number) return false
      return true
    }

    override fun hashCode(): Int {
      var result = number.hashCode()
      return result
    }

    override fun toString(): String = """Floor(number=$number)"""
  }

  /**
   * The parameters follow the order of the node selection in the query text. area and
   * fullFinalPrice are required doubles, originalPrice may be null, and features is a nullable
   * list whose entries may also be null.
   */
  class Node(
    val id: String,
    val article: String,
    val type: PropertyType,
    val rooms: Int?,
    val area: Double,
    val status: Int?,
    val building: Building?,
    val buildingTotalFloor: Int?,
    val fullFinalPrice: Double,
    val originalPrice: Double?,
    val features: List<Feature?>?,
    val project: Project?,
    val floor: Floor?,
    val number: String,
    val pk: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Node) return false
      if (id != other.id) return false
      if (article != other.article) return false
      if (type != other.type) return false
      if (rooms != other.rooms) return false
      // Total ordering, so NaN equals NaN and 0.0 differs from -0.0
      if (area.compareTo(other.area) != 0) return false
      if (status != other.status) return false
      if (building != other.building) return false
      if (buildingTotalFloor != other.buildingTotalFloor) return false
      // This uses the same total ordering as area, applied to the required price.
      if (fullFinalPrice.compareTo(other.fullFinalPrice) != 0) return false
      // Boxed comparison through Double.equals
      if ((originalPrice as Any?) != (other.originalPrice as Any?)) return false
      if (features != other.features) return false
      if (project != other.project) return false
      if (floor != other.floor) return false
      if (number != other.number) return false
      if (pk != other.pk) return false
      return true
    }

    override fun hashCode(): Int {
      var result = id.hashCode()
      result = 31 * result + article.hashCode()
      result = 31 * result + type.hashCode()
      // Nullable fields such as rooms hash through the Any? extension, so a null adds 0 before the
      // next multiply by 31.
      result = 31 * result + rooms.hashCode()
      // Double.hashCode works from the bit pattern, so it agrees with the compareTo check in
      // equals. All NaN values hash alike, while 0.0 hashes to 0 and -0.0 to -2147483648.
      result = 31 * result + area.hashCode()
      result = 31 * result + status.hashCode()
      result = 31 * result + building.hashCode()
      result = 31 * result + buildingTotalFloor.hashCode()
      result = 31 * result + fullFinalPrice.hashCode()
      result = 31 * result + originalPrice.hashCode()
      result = 31 * result + features.hashCode()
      result = 31 * result + project.hashCode()
      result = 31 * result + floor.hashCode()
      result = 31 * result + number.hashCode()
      result = 31 * result + pk.hashCode()
      return result
    }

    override fun toString(): String =
        """Node(id=$id, article=$article, type=$type, rooms=$rooms, area=$area, status=$status, building=$building, buildingTotalFloor=$buildingTotalFloor, fullFinalPrice=$fullFinalPrice, originalPrice=$originalPrice, features=$features, project=$project, floor=$floor, number=$number, pk=$pk)"""
  }

  /**
   * isReplacePrice and replacedPrice are both nullable and are compared independently.
   * replacedPrice is a string, unlike the numeric prices on Node.
   */
  class Project(
    val name: String,
    val slug: String,
    val isReplacePrice: Boolean?,
    val replacedPrice: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Project) return false
      if (name != other.name) return false
      if (slug != other.slug) return false
      if (isReplacePrice != other.isReplacePrice) return false
      if (replacedPrice != other.replacedPrice) return false
      return true
    }

    override fun hashCode(): Int {
      var result = name.hashCode()
      result = 31 * result + slug.hashCode()
      result = 31 * result + isReplacePrice.hashCode()
      result = 31 * result + replacedPrice.hashCode()
      return result
    }

    override fun toString(): String =
        """Project(name=$name, slug=$slug, isReplacePrice=$isReplacePrice, replacedPrice=$replacedPrice)"""
  }


  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The whole query is passed so the adapter can read all four Optional filters.
    SearchFilterAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // This requires exactly the same class, so the cast on the following statement cannot fail
    // once this check passes.
    if (javaClass != other?.javaClass) return false
    
    other as PremisesInfoQuery
    
    // Apollo Optional values compare by state and content, so Optional.Absent never equals
    // Optional.Present(null), and two queries differing only in that way are unequal.
    if (article != other.article) return false
    if (pk != other.pk) return false
    if (type != other.type) return false
    if (statuses != other.statuses) return false
    
    return true
  }

  override fun hashCode(): Int {
    // This applies the same 31-multiplier scheme as the nested classes over the four filters in
    // declaration order, so equal queries always hash alike.
    var result = article.hashCode()
    result = 31 * result + pk.hashCode()
    result = 31 * result + type.hashCode()
    result = 31 * result + statuses.hashCode()
    return result
  }

  override fun toString(): String =
    """PremisesInfoQuery(article=$article, pk=$pk, type=$type, statuses=$statuses)"""

  /**
   * Response parsing into Data is delegated to GlobalFlatsDataAdapter3.
   */
  override fun adapter(): Adapter<Data> = GlobalFlatsDataAdapter3.obj()
}
