package app.graphql.adapter

import app.graphql.queries.PremisesListQuery
import K3.b_2
import K3.d_2
import K3.o_2
import O3.f_2
import O3.g_2
import K3.C_2

/**
 * Serializes PremisesListQuery variables only and cannot be used to read them back.
 */
internal object FlatFilterInputAdapter : b_2<PremisesListQuery> {
  override fun b(reader: f_2, customScalarAdapters: o_2):
      PremisesListQuery {
    // Always throws, so parsing this type from a response stops here instead of returning a partly
    // filled object.
    throw IllegalStateException("Input type used in output position")
  }

  override fun a(
    writer: g_2,
    customScalarAdapters: o_2,
    value: PremisesListQuery
  ) {
    // A field is written only when it is a C_2.c_2. Any other value omits both the key and its
    // value, so a key is never left without a value after it.
    if (value.first is C_2.c_2) {
      writer.G("first") 
      d_2.e(d_2.k).d(writer, customScalarAdapters,
          value.first) 
    }
    
    if (value.after is C_2.c_2) {
      writer.G("after") 
      d_2.e(d_2.i).d(writer, customScalarAdapters,
          value.after) 
    }
    
    if (value.orderBy is C_2.c_2) {
      writer.G("orderBy") 
      d_2.e(d_2.i).d(writer, customScalarAdapters,
          value.orderBy) 
    }
    
    if (value.type is C_2.c_2) {
      writer.G("type") 
      d_2.e(d_2.i).d(writer, customScalarAdapters,
          value.type) 
    }
    
    if (value.fullFinalPriceMin is C_2.c_2) {
      writer.G("fullFinalPriceMin") 
      d_2.e(d_2.i).d(writer, customScalarAdapters,
          value.fullFinalPriceMin) 
    }
    
    if (value.fullFinalPriceMax is C_2.c_2) {
      writer.G("fullFinalPriceMax") 
      d_2.e(d_2.i).d(writer, customScalarAdapters,
          value.fullFinalPriceMax) 
    }
    
    if (value.areaMin is C_2.c_2) {
      writer.G("areaMin") 
      d_2.e(d_2.i).d(writer, customScalarAdapters,
          value.areaMin) 
    }
    
    if (value.areaMax is C_2.c_2) {
      writer.G("areaMax") 
      d_2.e(d_2.i).d(writer, customScalarAdapters,
          value.areaMax) 
    }
    
    if (value.floorMin is C_2.c_2) {
      writer.G("floorMin") 
      d_2.e(d_2.i).d(writer, customScalarAdapters,
          value.floorMin) 
    }
    
    if (value.floorMax is C_2.c_2) {
      writer.G("floorMax") 
      d_2.e(d_2.i).d(writer, customScalarAdapters,
          value.floorMax) 
    }
    
    // List-valued filters are wrapped as d_2.b(d_2.a(d_2.i)), while scalar ones use d_2.i alone.
    // When copying a block for a new field, use the wrapper that fits that field's type.
    if (value.completionDate is C_2.c_2) {
      writer.G("completionDate") 
      d_2.e(d_2.b(d_2.a(d_2.i))).d(writer,
          customScalarAdapters, value.completionDate) 
    }
    
    if (value.building is C_2.c_2) {
      writer.G("building") 
      d_2.e(d_2.b(d_2.a(d_2.i))).d(writer,
          customScalarAdapters, value.building) 
    }
    
    if (value.project is C_2.c_2) {
      writer.G("project") 
      d_2.e(d_2.b(d_2.a(d_2.i))).d(writer,
          customScalarAdapters, value.project) 
    }
    
    if (value.rooms is C_2.c_2) {
      writer.G("rooms") 
      d_2.e(d_2.b(d_2.a(d_2.i))).d(writer,
          customScalarAdapters, value.rooms) 
    }
    
    if (value.city is C_2.c_2) {
      writer.G("city") 
      d_2.e(d_2.i).d(writer, customScalarAdapters,
          value.city) 
    }
    
    if (value.features is C_2.c_2) {
      writer.G("features") 
      d_2.e(d_2.b(d_2.a(d_2.i))).d(writer,
          customScalarAdapters, value.features) 
    }
    
    if (value.specialOffers is C_2.c_2) {
      writer.G("specialOffers") 
      d_2.e(d_2.b(d_2.a(d_2.i))).d(writer,
          customScalarAdapters, value.specialOffers) 
    }
    
    if (value.statuses is C_2.c_2) {
      writer.G("statuses") 
      d_2.e(d_2.b(d_2.a(d_2.i))).d(writer,
          customScalarAdapters, value.statuses) 
    }
    
    if (value.section is C_2.c_2) {
      writer.G("section") 
      d_2.e(d_2.b(d_2.a(d_2.i))).d(writer,
          customScalarAdapters, value.section) 
    }
    
    if (value.andSpecialOffers is C_2.c_2) {
      writer.G("andSpecialOffers") 
      d_2.e(d_2.b(d_2.a(d_2.i))).d(writer,
          customScalarAdapters, value.andSpecialOffers) 
    }
    
  }
}
