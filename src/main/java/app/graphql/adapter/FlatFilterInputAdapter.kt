/*
 * Serializes the twenty variables of PremisesListQuery into JSON: paging, ordering and type,
 * price, area and floor bounds, and a set of filters. Reading is refused with
 * IllegalStateException. toJson checks each variable in turn and writes a key only for a present
 * one. The order of keys in the output is therefore fixed by this method, not by the caller.
 */
package app.graphql.adapter

import app.graphql.queries.PremisesListQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Optional

internal object FlatFilterInputAdapter : Adapter<PremisesListQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PremisesListQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PremisesListQuery
  ) {
    // A field is written only when it is a Optional.Present. Any other value omits both the key and its
    // value, so a key is never left without a value after it.
    if (value.first is Optional.Present) {
      // No beginObject or endObject is called here, so the caller must have opened the object
      // before this method runs and must close it afterwards.
      writer.name("first") 
      // present() unwraps the Optional.Present before passing on its inner value; first is the
      // only variable here sent through NullableIntAdapter, so it is written as a JSON number.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters,
          value.first) 
    }
    
    if (value.after is Optional.Present) {
      writer.name("after") 
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.after) 
    }
    
    if (value.orderBy is Optional.Present) {
      writer.name("orderBy") 
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.orderBy) 
    }
    
    if (value.type is Optional.Present) {
      writer.name("type") 
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.type) 
    }
    
    if (value.fullFinalPriceMin is Optional.Present) {
      // Price, area and floor bounds are sent as strings, not numbers, so callers must format them
      // first; each Min and Max is checked on its own, so either one may be sent without the
      // other.
      writer.name("fullFinalPriceMin") 
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.fullFinalPriceMin) 
    }
    
    if (value.fullFinalPriceMax is Optional.Present) {
      writer.name("fullFinalPriceMax") 
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.fullFinalPriceMax) 
    }
    
    if (value.areaMin is Optional.Present) {
      writer.name("areaMin") 
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.areaMin) 
    }
    
    if (value.areaMax is Optional.Present) {
      writer.name("areaMax") 
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.areaMax) 
    }
    
    if (value.floorMin is Optional.Present) {
      writer.name("floorMin") 
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.floorMin) 
    }
    
    if (value.floorMax is Optional.Present) {
      writer.name("floorMax") 
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.floorMax) 
    }
    
    // List-valued filters are wrapped as NullableStringAdapter.list().nullable(), while scalar ones use NullableStringAdapter alone.
    // When copying a block for a new field, use the wrapper that fits that field's type.
    if (value.completionDate is Optional.Present) {
      writer.name("completionDate") 
      // For a present list, each element goes through NullableStringAdapter, and a present null
      // list is written as JSON null because of nullable(); for example,
      // Optional.Present(listOf("1", "2")) becomes ["1","2"].
      NullableStringAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.completionDate) 
    }
    
    if (value.building is Optional.Present) {
      writer.name("building") 
      NullableStringAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.building) 
    }
    
    if (value.project is Optional.Present) {
      writer.name("project") 
      NullableStringAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.project) 
    }
    
    if (value.rooms is Optional.Present) {
      writer.name("rooms") 
      NullableStringAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.rooms) 
    }
    
    if (value.city is Optional.Present) {
      // city sits among the list filters but is sent as a single nullable string here, unlike city
      // in CityKindFilterInputAdapter, which is sent as a list.
      writer.name("city") 
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.city) 
    }
    
    if (value.features is Optional.Present) {
      writer.name("features") 
      NullableStringAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.features) 
    }
    
    if (value.specialOffers is Optional.Present) {
      writer.name("specialOffers") 
      NullableStringAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.specialOffers) 
    }
    
    if (value.statuses is Optional.Present) {
      writer.name("statuses") 
      NullableStringAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.statuses) 
    }
    
    if (value.section is Optional.Present) {
      writer.name("section") 
      NullableStringAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.section) 
    }
    
    if (value.andSpecialOffers is Optional.Present) {
      writer.name("andSpecialOffers") 
      NullableStringAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.andSpecialOffers) 
    }
    
  }
}
