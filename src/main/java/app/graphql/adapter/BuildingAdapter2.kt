/*
 * Converts one office node of AllOfficesQuery between JSON and AllOfficesQuery.Node. fromJson
 * collects each key into a local nullable variable, then builds the Node and throws if a required
 * field never arrived. toJson writes the same ten keys in the same order. The city goes through
 * IdNameAdapter and projects through EdgesAdapter4, each wrapped by obj() so that the nested
 * braces are opened and closed for them. Neither method opens or closes the Node's own object, so
 * the caller, such as an obj() wrapper, must do that.
 */
package app.graphql.adapter

import app.graphql.queries.AllOfficesQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object BuildingAdapter2 : Adapter<AllOfficesQuery.Node> {
    /**
     * selectName returns a position in this list, and the when branches in fromJson hard-code
     * those positions, so adding or reordering a key means changing the branches too.
     */
    private val RESPONSE_KEYS = listOf(
        "id",
        "name",
        "address",
        "latitude",
        "longitude",
        "phone",
        "workTime",
        "isCommercial",
        "city",
        "projects",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AllOfficesQuery.Node {
      var id: String? = null
      var name: String? = null
      var address: String? = null
      var latitude: Double? = null
      var longitude: Double? = null
      var phone: String? = null
      var workTime: String? = null
      var isCommercial: Boolean? = null
      var city: AllOfficesQuery.City? = null
      var projects: AllOfficesQuery.Projects? = null

      // Runs once per matched key, and a repeated key overwrites the earlier value. Any selectName
      // result outside 0..9 ends the loop, leaving unseen fields null.
      while (true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> address = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> latitude = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          4 -> longitude = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          5 -> phone = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> workTime = StringAdapter.fromJson(reader, customScalarAdapters)
          7 -> isCommercial = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // city may be JSON null, which nullable() turns into null before IdNameAdapter sees it.
          // projects has no nullable() and so must be an object.
          8 -> city = IdNameAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          9 -> projects = EdgesAdapter4.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If id, name, address, workTime, isCommercial or projects never arrived, !! throws
      // NullPointerException here. latitude, longitude, phone and city may stay null.
      return AllOfficesQuery.Node(id!!, name!!, address!!, latitude, longitude, phone, workTime!!, isCommercial!!, city, projects!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AllOfficesQuery.Node
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("address")
        StringAdapter.toJson(writer, customScalarAdapters, value.address)
        writer.name("latitude")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.latitude)
        writer.name("longitude")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.longitude)
        writer.name("phone")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.phone)
        writer.name("workTime")
        StringAdapter.toJson(writer, customScalarAdapters, value.workTime)
        writer.name("isCommercial")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isCommercial)
        writer.name("city")
        IdNameAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.city)
        writer.name("projects")
        EdgesAdapter4.obj().toJson(writer, customScalarAdapters, value.projects)
    }
}
