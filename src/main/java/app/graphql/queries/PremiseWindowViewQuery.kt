/*
 * Models one GraphQL query that fetches window-view data for a single lot, selected by id, for the
 * Apollo runtime. The companion supplies the query text, and the overriding methods supply the
 * operation name and a fixed id string. Writing the variable is delegated to
 * PremiseWindowViewQueryAdapter, and reading the response is delegated to WindowViewResultAdapter.
 * The nested classes mirror the selection set: Data holds the aliased result, which holds a
 * Building and a WindowView, and the WindowView holds a list of angle entries. Each class defines
 * value equality and hashing by hand over all of its fields.
 */
package app.graphql.queries

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapter.PremiseWindowViewQueryAdapter
import app.graphql.adapter.WindowViewResultAdapter

class PremiseWindowViewQuery(
  val id: String
) : Query<PremiseWindowViewQuery.Data> {
  class Building(
    val windowViewPlanLotPreview: String?,
    val windowViewPlanLotDisplay: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Building) return false
      if (windowViewPlanLotPreview != other.windowViewPlanLotPreview) return false
      if (windowViewPlanLotDisplay != other.windowViewPlanLotDisplay) return false
      return true
    }

    override fun hashCode(): Int {
      // Null fields hash as 0, so two null fields give 0. With preview null and display "x", the
      // result is 31 * 0 + 120 = 120.
      var result = windowViewPlanLotPreview?.hashCode() ?: 0
      result = 31 * result + (windowViewPlanLotDisplay?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        """Building(windowViewPlanLotPreview=$windowViewPlanLotPreview, windowViewPlanLotDisplay=$windowViewPlanLotDisplay)"""
  }

  override fun document() = PremiseWindowQueryDocument.text()

  /**
   * The root field is named data and has object type Query, and no selections are attached to it
   * here.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  override fun name() = "PremiseWindowView"

  companion object PremiseWindowQueryDocument {
    /**
     * lotDetailInfo is aliased to result, which is why Data exposes a result property. Because $id
     * is declared as a required ID, a value for it has to be written with every request.
     */
    fun text(): String = "query PremiseWindowView(" + "\$id: ID!" + ") { result: lotDetailInfo(" +
        "id: \$id" + ") { building { windowViewPlanLotPreview windowViewPlanLotDisplay } windowView { ppoi windowviewangleSet { angle } } } }"
  }

  /**
   * The same literal is returned on every call, and nothing here computes it from the query text.
   */
  override fun id() = "71e68f7c35ccd7e241d8bd9130514600dae15c2d9315926d1532867ad3f7b3a1"

  class Data(
    val result: Result?
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (result != other.result) return false
      return true
    }

    override fun hashCode(): Int {
      var result = result?.hashCode() ?: 0
      return result
    }

    override fun toString(): String = """Data(result=$result)"""
  }

  class Result(
    val building: Building?,
    val windowView: WindowView?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Result) return false
      if (building != other.building) return false
      if (windowView != other.windowView) return false
      return true
    }

    override fun hashCode(): Int {
      var result = building?.hashCode() ?: 0
      result = 31 * result + (windowView?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = """Result(building=$building, windowView=$windowView)"""
  }

  class WindowView(
    val ppoi: String?,
    val windowviewangleSet: List<WindowviewangleSet>
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is WindowView) return false
      if (ppoi != other.ppoi) return false
      if (windowviewangleSet != other.windowviewangleSet) return false
      return true
    }

    override fun hashCode(): Int {
      var result = ppoi?.hashCode() ?: 0
      result = 31 * result + windowviewangleSet.hashCode()
      return result
    }

    override fun toString(): String =
        """WindowView(ppoi=$ppoi, windowviewangleSet=$windowviewangleSet)"""
  }

  class WindowviewangleSet(
    val angle: Int
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is WindowviewangleSet) return false
      if (angle != other.angle) return false
      return true
    }

    override fun hashCode(): Int {
      // An Int hashes to its own value, so angle 90 hashes to 90.
      var result = angle.hashCode()
      return result
    }

    override fun toString(): String = """WindowviewangleSet(angle=$angle)"""
  }
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The whole query is handed to the adapter, which can read id, the only variable declared in
    // the document.
    PremiseWindowViewQueryAdapter.write(writer, customScalarAdapters, this)
  }


  /**
   * Equality depends only on id, so two queries built with the same id are equal, and hashCode
   * below agrees with that.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PremiseWindowViewQuery) return false
    if (id != other.id) return false
    return true
  }

  override fun hashCode(): Int {
    return id.hashCode()
  }

  override fun toString(): String =
    """PremiseWindowViewQuery(id=${this.id})"""

  /**
   * Response parsing into Data is delegated to WindowViewResultAdapter.
   */
  override fun adapter(): Adapter<Data> = WindowViewResultAdapter.obj()
}
